/*
 * Keeps local editable copies of the address fields, seeded from the view state, and lets the user
 * edit them. It derives whether Continue may be pressed and, on press, builds an Address from the
 * trimmed copies. The view state drives header, copy, the second-line error, a one-time focus on
 * that line and the loading spinner. User edits stay local until Continue, and only the action
 * callback sends them out.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addressentry.AddressAction
import app.addressentry.AddressEntryViewState
import app.addressentry.HandleContinueClick
import app.coordinator.ViewState
import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address

/**
 * The address form of AddressEntryFragment: header and copy from the view state, the five address
 * fields prefilled from it, and Continue, which sends the typed address (HandleContinueClick) while
 * street, city, state and ZIP are filled. A spinner replaces the button while the view model checks.
 */
@Composable
fun AddressEntryContent(viewState: ViewState, onAction: (AddressAction) -> Unit) {
    // Any other ViewState type makes this cast throw ClassCastException.
    val state = viewState as AddressEntryViewState
    // Each copy is keyed on its state value: a new value from the view model replaces what was
    // typed, and an unchanged one keeps the user's edits. For example, typed "Aus" stays until
    // state.streetLine changes.
    var street by remember(state.streetLine) { mutableStateOf(state.streetLine) }
    // The null fields in state become empty strings so the text fields always have text.
    var secondary by remember(state.secondary) { mutableStateOf(state.secondary.orEmpty()) }
    var city by remember(state.city) { mutableStateOf(state.city) }
    var region by remember(state.state) { mutableStateOf(state.state.orEmpty()) }
    var zip by remember(state.zipCode) { mutableStateOf(state.zipCode.orEmpty()) }
    // Remembered so the same requester stays attached to the second-line field across
    // recompositions.
    val line2Focus = remember { FocusRequester() }
    // Fires when requestLine2Focus turns true; while it stays true there is no second request.
    LaunchedEffect(state.requestLine2Focus) { if (state.requestLine2Focus) line2Focus.requestFocus() }
    // isNotBlank treats text made only of spaces as empty. The second line is optional, and
    // loading also disables submit.
    val canSubmit = !state.isLoading && street.isNotBlank() && city.isNotBlank() && region.isNotBlank() && zip.isNotBlank()

    // The insets and scroll come before the 16dp padding, so the padding scrolls with the content.
    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = stringResource(state.viewHeaderRes), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(state.copyRes), style = MaterialTheme.typography.bodyMedium)
        OutlinedTextField(
            value = street, onValueChange = { street = it }, singleLine = true,
            label = { Text(stringResource(R.string.address_street_label)) }, modifier = Modifier.fillMaxWidth(),
        )
        // The error flag and its supporting text come only from the view state; editing this field
        // does not clear them.
        OutlinedTextField(
            value = secondary, onValueChange = { secondary = it }, singleLine = true,
            label = { Text(stringResource(R.string.address_secondary_label)) },
            isError = state.secondaryAddressError,
            supportingText = if (state.secondaryAddressError) {
                { Text(stringResource(R.string.address_secondary_error)) }
            } else null,
            modifier = Modifier.fillMaxWidth().focusRequester(line2Focus),
        )
        OutlinedTextField(
            value = city, onValueChange = { city = it }, singleLine = true,
            label = { Text(stringResource(R.string.address_city_label)) }, modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = region, onValueChange = { region = it }, singleLine = true,
            label = { Text(stringResource(R.string.address_state_label)) }, modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = zip, onValueChange = { zip = it }, singleLine = true,
            label = { Text(stringResource(R.string.address_zip_label)) }, modifier = Modifier.fillMaxWidth(),
        )
        // While loading the button is not composed at all, so it cannot be tapped again mid-check.
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            // Every field is trimmed, and an empty second line is sent as null instead of "".
            Button(
                onClick = {
                    onAction(
                        HandleContinueClick(
                            Address(street.trim(), secondary.trim().ifEmpty { null }, city.trim(), region.trim(), zip.trim(), false, false, false),
                        ),
                    )
                },
                enabled = canSubmit,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.continue_text)) }
        }
    }
}
