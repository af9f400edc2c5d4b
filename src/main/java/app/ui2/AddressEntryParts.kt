/*
 * Supplies the pieces of an address form whose state is owned by the caller: the field column, the
 * top bar, the continue button and a loading overlay. The five text values and the validity flag
 * are hoisted MutableState objects. The fields write into them directly, and the bottom bar reads
 * the same objects to build the Address. Nothing in this file writes isFormValid; the bottom bar
 * only reads it.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addressentry.AddressEntryViewState
import app.addressentry.HandleContinueClick
import app.ui.buttons.PrimaryButton
import com.alleria.account.updateaddress.impl.R
import com.alleria.models.api.profile.Address
import components.TopBar

/**
 * ViewStateContent's address form: header and copy from the view state, then street, secondary
 * line, city, and state beside the zip code, each edited in its hoisted state.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ColumnScope.AddressEntryScreen(
    viewState: AddressEntryViewState,
    addressLine1: MutableState<String>,
    actionHandler: (Any?) -> Unit,
    addressLine2: MutableState<String>,
    city: MutableState<String>,
    focusManager: FocusManager,
    stateCode: MutableState<String>,
    zipCode: MutableState<String>,
    isFormValid: MutableState<Boolean>,
) {
    Spacer(Modifier.height(24.dp))
    // Both the header and the copy are resource ids taken from the view state, so the view state
    // picks the text shown above the fields.
    Text(stringResource(viewState.viewHeaderRes), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(horizontal = 16.dp))
    Spacer(Modifier.height(16.dp))
    Text(stringResource(viewState.copyRes), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp))
    Spacer(Modifier.height(16.dp))
    AddressField(addressLine1, stringResource(R.string.address_street_label), Modifier.fillMaxWidth())
    // Only the secondary line can show an error, driven by the view state's secondaryAddressError.
    // The other fields never flag one.
    AddressField(addressLine2, stringResource(R.string.address_secondary_label), Modifier.fillMaxWidth(), viewState.secondaryAddressError)
    AddressField(city, stringResource(R.string.address_city_label), Modifier.fillMaxWidth())
    // State and zip share one row at equal weights, so each gets half of the width left after the
    // 8 dp gap.
    Row(Modifier.fillMaxWidth()) {
        AddressField(stateCode, stringResource(R.string.address_state_label), Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        AddressField(zipCode, stringResource(R.string.address_zip_label), Modifier.weight(1f))
    }
    Spacer(Modifier.height(24.dp))
}

/**
 * A single-line outlined field bound to a hoisted state. Every keystroke replaces the state's
 * value, which recomposes the field and anything else that reads the state, including the continue
 * button's enabled check.
 */
@Composable
private fun AddressField(value: MutableState<String>, label: String, modifier: Modifier, isError: Boolean = false) {
    // Padding is added after the caller's modifier, so fields inside the weighted row keep the
    // same 16 dp side and 4 dp vertical spacing.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(label) },
        singleLine = true,
        isError = isError,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/** The address form's header (back goes through the fragment). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AddressEntryTopBar(actionHandler: (Any?) -> Unit) {
    // The title is an empty string, and the action handler is not passed on to the bar.
    TopBar(title = "")
}

/**
 * Continue: clears focus and, while the form is valid, sends HandleContinueClick with the typed
 * address (as AddressKeyboardActions does from the keyboard).
 */
@Composable
fun AddressEntryBottomBar(
    isFormValid: MutableState<Boolean>,
    addressLine1: MutableState<String>,
    addressLine2: MutableState<String>,
    city: MutableState<String>,
    stateCode: MutableState<String>,
    zipCode: MutableState<String>,
    actionHandler: (Any?) -> Unit,
    focusManager: FocusManager,
) {
    // Enabled follows isFormValid, and onClick checks the flag again before sending. A click that
    // arrives just after the flag turns false therefore only clears focus.
    PrimaryButton(
        text = stringResource(R.string.continue_text),
        onClick = {
            focusManager.clearFocus()
            if (isFormValid.value) {
                actionHandler(HandleContinueClick(Address(addressLine1.value, addressLine2.value, city.value, stateCode.value, zipCode.value)))
            }
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = isFormValid.value,
    )
}

/** A spinner over the form while the address is checked. */
@Composable
fun AddressEntryOverlay(viewState: AddressEntryViewState) {
    // Emits nothing unless isLoading is true. When it is, the box fills the space it is given and
    // centres the spinner.
    if (viewState.isLoading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
