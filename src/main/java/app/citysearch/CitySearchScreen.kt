/*
 * Draws a CitySearchViewState and reports each tap, edit and focus as a CitySearchAction through
 * onAction; it never changes the view state itself. The typed text lives only in a remembered
 * local `query`, so the field shows each keystroke at once while the same text goes to the view
 * model. The view state decides three things: whether close is shown, the thin bar for loading
 * suggestions, and the centred spinner for the location lookup. Both ways of choosing a city,
 * tapping a row or pressing Search, send HandleCityRowClick with a plain string.
 */
package app.citysearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.alleria.onboarding.signup.impl.R

/**
 * The city step of the sign-up: a search field whose text loads city suggestions, the suggestions
 * below it (a tap looks up the organisation's locations in that city), back and, when allowed,
 * close. A spinner covers the screen while the locations are looked up.
 */
@Composable
fun CitySearchScreen(viewState: CitySearchViewState, onAction: (CitySearchAction) -> Unit) {
    // Held with remember and not taken from viewState, so it starts empty each time the screen
    // enters composition.
    var query by remember { mutableStateOf("") }
    // The controller can be null, so every hide goes through a safe call and is skipped when there
    // is none.
    val keyboard = LocalSoftwareKeyboardController.current
    // The Box lets the centred spinner below draw over the whole column.
    Box(Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onAction(CityBackClicked) }) { Text(stringResource(R.string.city_search_back)) }
                // An empty box with weight 1 takes the spare width, which pushes close to the
                // right end of the row.
                Box(Modifier.weight(1f))
                if (viewState.showClose) {
                    TextButton(onClick = { onAction(CityCloseClicked) }) { Text(stringResource(R.string.city_search_close)) }
                }
            }
            // Each edit is stored in `query` first and then sent, so the field does not wait on
            // the view model.
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    onAction(HandleSearchValueChange(it))
                },
                label = { Text(stringResource(R.string.blossom_city_search_city_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    // The typed text is searched as it stands when no suggestion is tapped.
                    if (query.isNotBlank()) {
                        keyboard?.hide()
                        // Search with a blank query does nothing: "  " is ignored, while "Paris"
                        // is sent as if that row had been tapped.
                        onAction(HandleCityRowClick(query))
                    }
                }),
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { if (it.isFocused) onAction(CitySearchFieldClicked) },
            )
            // Shown while the suggestions load, separate from isLoading, which drives the spinner.
            if (viewState.listLoading) {
                LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            // Weight 1 gives the list the height left under the field, so only the list scrolls.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                // Each city is turned into its string here, and that string is both the row text
                // and the value HandleCityRowClick carries.
                items(viewState.cities.map { it.toString() }) { city ->
                    Text(
                        text = city,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The keyboard is dismissed before the city click is reported.
                                keyboard?.hide()
                                onAction(HandleCityRowClick(city))
                            }
                            .padding(vertical = 16.dp),
                    )
                    // A divider follows every row, the last one included.
                    HorizontalDivider()
                }
            }
        }
        // Drawn last in the Box, so it sits centred above the field and list.
        if (viewState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
