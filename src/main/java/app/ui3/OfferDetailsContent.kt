/*
 * Draws the detail page for each of four offer kinds (online, in-store, exclusive and featured) as
 * one scrolling column. Each public composable reads its state and places shared pieces into
 * OfferDetailsColumn: a header, paragraphs, tappable link lines and terms. Optional fields that
 * are null are skipped, with no gap left behind. Taps are not handled here. A website line becomes
 * a HandleWebUrlClick and a phone line a HandlePhoneRowClick, and each is passed to onAction with
 * the text shown on that line.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.offers.ActionEvent
import app.offers.Exclusive
import app.offers.Featured
import app.offers.HandlePhoneRowClick
import app.offers.HandleWebUrlClick
import app.offers.InStore
import app.offers.OfferCardValues
import app.offers.Online

/** The details of an online offer: name, category, discount, description, website and terms. */
@Composable
internal fun OnlineOfferContent(state: Online, onAction: (ActionEvent) -> Unit) {
    OfferDetailsColumn {
        OfferHeader(state.name, state.category, state.offerCardValues)
        state.description?.let { Paragraph(it) }
        state.websiteUrl?.let { url -> LinkLine(url) { onAction(HandleWebUrlClick(url)) } }
        state.offerTerms?.let { Terms(it) }
    }
}

/**
 * The details of an in-store offer: name, category, discount, description, address, phone,
 * website and terms (with the stacked offer's terms); a spinner while the offer still loads.
 */
@Composable
internal fun InStoreOfferContent(state: InStore, onAction: (ActionEvent) -> Unit) {
    // While loading, only a centred spinner is drawn, and the early return means none of the
    // offer's fields are read.
    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    OfferDetailsColumn {
        OfferHeader(state.name, state.category, state.offerCardValues)
        state.description?.let { Paragraph(it) }
        // listOfNotNull drops the missing parts before joining. For example, "1 Main St", null,
        // "Austin", "TX", "73301" gives "1 Main St, Austin, TX, 73301", with no empty slot between
        // commas.
        state.address?.let { address ->
            Paragraph(listOfNotNull(address.line1, address.line2, address.city, address.state, address.zip).joinToString(", "))
        }
        state.phone?.let { phone -> LinkLine(phone) { onAction(HandlePhoneRowClick(phone)) } }
        state.websiteUrl?.let { url -> LinkLine(url) { onAction(HandleWebUrlClick(url)) } }
        state.offerTerms?.let { Terms(it) }
        // The stacked block comes after the offer's own terms. Its title is optional, but its
        // terms text is drawn whenever the block exists.
        state.stackedOfferTerms?.let { stacked ->
            stacked.title?.let { Text(text = it.resolve(LocalContext.current), style = MaterialTheme.typography.titleSmall) }
            Terms(stacked.terms)
        }
    }
}

/** The details of an exclusive offer: name, discount, description and terms. */
@Composable
internal fun ExclusiveOfferContent(state: Exclusive, onAction: (ActionEvent) -> Unit) {
    OfferDetailsColumn {
        // Passing null as the category leaves out the category line for exclusive offers.
        OfferHeader(state.name, null, state.offerCardValues)
        Paragraph(state.description)
        state.offerTerms?.let { Terms(it) }
    }
}

/** The details of a featured offer: name, subtitle, description, its link and terms. */
@Composable
internal fun FeaturedOfferContent(state: Featured, onAction: (ActionEvent) -> Unit) {
    OfferDetailsColumn {
        // The header is built inline instead of through OfferHeader, so a featured offer shows no
        // discount lines.
        Text(text = state.name, style = MaterialTheme.typography.headlineSmall)
        state.subtitle?.let { Text(text = it, style = MaterialTheme.typography.titleMedium) }
        Paragraph(state.description)
        state.offerLink?.let { url -> LinkLine(url) { onAction(HandleWebUrlClick(url)) } }
        Terms(state.terms)
    }
}

/**
 * verticalScroll comes before padding, so the 16 dp padding scrolls with the content instead of
 * staying as a fixed inset.
 */
@Composable
private fun OfferDetailsColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )
}

/** The offer's name, its category and the discount of its card (amount and suffix, top then bottom). */
@Composable
private fun OfferHeader(name: String, category: String?, values: OfferCardValues) {
    // One context resolves every text source in the header.
    val context = LocalContext.current
    Text(text = name, style = MaterialTheme.typography.headlineSmall)
    category?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
    // The top half holds a required amount and suffix plus an optional line. The bottom half holds
    // an optional amount and suffix plus a required line. For example, amount "5%" with suffix
    // "back" renders as "5% back".
    val top = values.first
    Text(
        text = top.first.amount.resolve(context) + " " + top.first.suffix.resolve(context),
        style = MaterialTheme.typography.titleLarge,
    )
    top.second?.let { Text(text = it.resolve(context), style = MaterialTheme.typography.bodyMedium) }
    val bottom = values.second
    bottom.first?.let { Text(text = it.amount.resolve(context) + " " + it.suffix.resolve(context), style = MaterialTheme.typography.titleMedium) }
    Text(text = bottom.second.resolve(context), style = MaterialTheme.typography.bodySmall)
}

@Composable
private fun Paragraph(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium)
}

@Composable
private fun LinkLine(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 4 dp vertical padding is also part of the tap area.
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
    )
}

@Composable
private fun Terms(text: String) {
    // This differs from Paragraph only in its smaller body style.
    Text(text = text, style = MaterialTheme.typography.bodySmall)
}
