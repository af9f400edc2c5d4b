/*
 * Draws the rewards list screen from a RewardsListViewState and reports input back through one
 * onAction callback without changing the state itself. SearchScreen holds only the text field's
 * value and reads everything else from the state on each recomposition. SearchField and OfferRow
 * pass their events up to SearchScreen, which wraps them as RewardsListAction values.
 */
package app.rewards2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.map2.HandleOfferItemClick
import app.parcel6.ItemModel

/**
 * The rewards list screen (in-store, online or exclusive offers): a header, the search bar when
 * the state shows it, a spinner while loading, and the offer rows. A search text change goes out
 * as [HandleSearchValueChange], an offer tap as [HandleOfferItemClick].
 */
object SearchScreens {

    @Composable
    fun SearchScreen(state: RewardsListViewState, onAction: (RewardsListAction) -> Unit) {
        // Seeded from the state's query only on first composition, because remember has no key.
        // Later changes to state.searchValue do not reset the field, so the typed text, cursor and
        // selection survive each round trip through the view model.
        var fieldValue by remember { mutableStateOf(TextFieldValue(state.searchValue.query)) }
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(state.viewHeaderRes),
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
            if (state.shouldShowSearchBar) {
                SearchField(fieldValue) { value ->
                    fieldValue = value
                    // The local copy is updated first, so the field shows the keystroke at once
                    // instead of waiting for the view model's next state.
                    onAction(HandleSearchValueChange(value))
                }
            }
            // The spinner sits above the list instead of replacing it, so rows already in the
            // state stay visible while loading.
            if (state.isLoading) {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // No key is passed, so rows are identified by position. A placeholder row appears
                // only where the state's items contain one.
                items(state.items.toList()) { item ->
                    when (item) {
                        is OfferItem -> OfferRow(item.offer as ItemModel) {
                            onAction(HandleOfferItemClick(item.offer as ItemModel))
                        }
                        PlaceholderItem -> Text(
                            text = stringResource(state.emptyStateRes),
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                }
            }
        }
    }

    /** The search bar of the in-store list; every change of its text goes to [onValueChange]. */
    @Composable
    fun SearchField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    @Composable
    private fun OfferRow(offer: ItemModel, onClick: () -> Unit) {
        // clickable comes before padding, so the whole padded row takes the tap, not only its
        // text. The divider is drawn outside this Column and is not tappable.
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = offer.name(), style = MaterialTheme.typography.titleMedium)
            // A null discount text leaves only the name line.
            offer.discountText?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        }
        HorizontalDivider()
    }
}
