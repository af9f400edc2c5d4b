/*
 * Draws the benefits marketplace landing from a GalveMexLandingViewState and turns every tap into
 * a GalveMexLandingAction for onAction; the screen keeps no state. The content is either a centred
 * spinner or one LazyColumn whose first item is the heading block, followed by either an error
 * text or one GalveMexOfferCard per offer. Each card shows only its offer's category, mapped to a
 * string.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.galvemex.landing.GalveMexLandingAction
import app.galvemex.landing.GalveMexLandingViewState
import app.galvemex.landing.HandleOfferClick
import app.ui.layout.HeaderBar
import benefits.MarketplaceCategory
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.uberprocard.R
import scaffold.AppScaffold

/**
 * The benefits marketplace landing: a header with back and help, a title with a "How it works"
 * link, then the offers, one card per offer (HandleOfferClick). While loading a spinner stands in
 * for the list; a failed load shows an error text instead.
 */
@Composable
internal fun GalveMexLandingScreen(
    state: GalveMexLandingViewState,
    onAction: (GalveMexLandingAction) -> Unit,
) {
    AppScaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the header all the row width left after the help button,
                // keeping help at the end.
                HeaderBar(
                    modifier = Modifier.weight(1f),
                    onStartClick = { onAction(GalveMexLandingAction.BackClicked) },
                )
                IconButton(onClick = { onAction(GalveMexLandingAction.HelpClicked) }) {
                    // The help string doubles as the icon's accessibility label.
                    Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.galvemex_help))
                }
            }
        },
        content = {
            when {
                // Loading is checked first, so while it is true neither the heading, the error nor
                // the offers show, even if isError is set or offers are present.
                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The heading sits in the list's first item, so it scrolls away with the
                    // offers instead of staying pinned.
                    item {
                        Text(stringResource(R.string.galvemex_landing_title), style = MaterialTheme.typography.headlineSmall)
                        Text(
                            stringResource(R.string.galvemex_landing_subtitle),
                            modifier = Modifier.padding(top = 8.dp),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        TextButton(onClick = { onAction(GalveMexLandingAction.HowItWorksClicked) }) {
                            Text(stringResource(R.string.galvemex_how_it_works))
                        }
                    }
                    // The error wins over the list: with isError true and, say, three offers in
                    // state, only the error text appears under the heading.
                    if (state.isError) {
                        item {
                            Text(
                                stringResource(R.string.galvemex_offers_error),
                                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    } else {
                        // No key is given, so items are tracked by position; each card's click
                        // sends the offer it was built from.
                        items(state.offers) { offer ->
                            GalveMexOfferCard(offer) { onAction(HandleOfferClick(offer)) }
                        }
                    }
                }
            }
        },
    )
}

/** One offer: its category's name and a chevron; the whole card is the click target. */
@Composable
private fun GalveMexOfferCard(offer: GalveMexOffer, onClick: () -> Unit) {
    // The when covers each MarketplaceCategory without an else, so a new category must get a title
    // here; UNKNOWN falls back to the generic other label.
    val titleRes = when (offer.galveMexOfferType) {
        MarketplaceCategory.PERSONAL_LOANS -> R.string.galvemex_category_personal_loans
        MarketplaceCategory.SAVINGS_ACCOUNTS -> R.string.galvemex_category_savings_accounts
        MarketplaceCategory.UNKNOWN -> R.string.galvemex_category_other
    }
    // clickable sits on the Card itself, so a tap anywhere on it, chevron included, sends the
    // click.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the space before the chevron, keeping the icon at the
            // end.
            Text(stringResource(titleRes), modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // The chevron is decorative, so it has no content description.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
