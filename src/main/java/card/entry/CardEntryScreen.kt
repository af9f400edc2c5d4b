/*
 * Renders the card entry form inside a column: optional title and secondary text from the view
 * state, a fixed body line, then card number, expiration, security code, street, city, state and
 * zip inputs. Typed values go straight into MutableState holders owned by the caller, and only the
 * loading flag travels back through onAction. Five remembered FocusRequesters chain the fields, so
 * the keyboard moves from card number to expiration, security code, address and city. City's Next
 * opens the state dropdown, a pick there focuses zip, and zip's Done clears focus.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package card.entry

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cardform.CardNumberField
import cardform.ExpirationDateField
import cardform.StateDropdown
import app.ui3.BodyText
import designsystem.FormTextField
import app.ui3.TitleText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import ui.semantics.withReplaySensitive as sensitive
import app.theme.AppTheme
import app.theme.AppTheme.Companion.secondaryTextColor

@Composable
fun ColumnScope.CardEntryScreen(
    state: CardEntryViewState,
    onAction: (CardEntryAction) -> Unit,
    address: MutableState<String>,
    city: MutableState<String>,
    focusManager: FocusManager,
    cardNumber: MutableState<String>,
    securityCode: MutableState<String>,
    expirationDate: MutableState<String>,
    zipCode: MutableState<String>,
    selectedState: MutableState<String>,
) {
    Spacer(Modifier.height(24.dp))
    // Each description block, with its trailing spacer, is drawn only when its resource id is
    // non-null, so a null id leaves no gap.
    state.descResId?.let { descResId ->
        TitleText(
            stringResource(descResId),
            Modifier.padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
    }
    state.secondaryDescResId?.let { secondaryDescResId ->
        BodyText(
            stringResource(secondaryDescResId),
            Modifier.padding(horizontal = 16.dp),
            AppTheme.secondaryTextColor,
        )
        Spacer(Modifier.height(16.dp))
    }
    // The body line nests one resource string as the format argument of another.
    BodyText(
        stringResource(2131886201, stringResource(2131886242)),
        Modifier.padding(horizontal = 16.dp),
    )
    Spacer(Modifier.height(16.dp))

    // Remembered so the same requesters survive recomposition; each is attached to one field and
    // asked for focus by the field before it.
    val expirationFocusRequester = remember { FocusRequester() }
    val securityCodeFocusRequester = remember { FocusRequester() }
    val addressFocusRequester = remember { FocusRequester() }
    val cityFocusRequester = remember { FocusRequester() }
    val zipCodeFocusRequester = remember { FocusRequester() }

    // The card number field gets no current value, only a change callback that writes cardNumber,
    // and its completion focuses expiration. One of its callbacks dispatches SetLoading(true),
    // which sets the view state flag that comes back here as state.isLoading on a later
    // composition.
    CardNumberField(
        { cardNumber.value = it },
        { expirationFocusRequester.requestFocus() },
        Modifier.padding(horizontal = 16.dp).sensitive(),
        null,
        state.businessBins.toImmutableList(),
        { onAction(SetLoading(true)) },
        null,
        state.isLoading,
        null,
        false,
    )
    // The flag is consumed once the card number field has seen it
    if (state.isLoading) {
        // The reset runs in the view model's coroutine, so this pass has already handed true to
        // the field above and a later pass hands it false.
        onAction(SetLoading(false))
    }
    Spacer(Modifier.height(16.dp))

    Row(Modifier.padding(horizontal = 16.dp)) {
        // Expiration takes the requester that card number's completion calls, and on completion
        // passes focus to the security code field.
        ExpirationDateField(
            stringResource(2131886890),
            { expirationDate.value = it },
            Modifier.weight(1f).sensitive(),
            null,
            expirationFocusRequester,
            { securityCodeFocusRequester.requestFocus() },
        )
        Spacer(Modifier.width(8.dp))
        // Security code uses a numeric password keyboard, and its Next jumps to the address field.
        FormTextField(
            stringResource(2131886370),
            securityCode.value,
            { securityCode.value = it },
            Modifier.weight(1f).sensitive(),
            null,
            KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
            KeyboardActions(onNext = { addressFocusRequester.requestFocus() }),
            false,
            false,
            null,
            securityCodeFocusRequester,
            persistentListOf(AutofillType.CreditCardSecurityCode),
            false,
            null,
            null,
        )
    }
    Spacer(Modifier.height(16.dp))

    FormTextField(
        stringResource(2131886368),
        address.value,
        { address.value = it },
        Modifier.padding(horizontal = 16.dp).sensitive(),
        null,
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        KeyboardActions(onNext = { cityFocusRequester.requestFocus() }),
        false,
        false,
        null,
        addressFocusRequester,
        persistentListOf(AutofillType.AddressStreet),
        false,
        null,
        null,
    )
    Spacer(Modifier.height(16.dp))

    // Shared by the city field's Next action, which sets it true, and by the dropdown, which reads
    // and toggles it; remembered so the open state persists across recompositions.
    val dropdownExpanded = remember { mutableStateOf(false) }
    // City's Next does not use a focus requester: KeyboardDoneAction with kind 0 clears focus and
    // opens the state dropdown, and remember(focusManager) rebuilds that action only when the
    // focus manager changes.
    FormTextField(
        stringResource(2131886499),
        city.value,
        { city.value = it },
        Modifier.padding(horizontal = 16.dp).sensitive(),
        null,
        KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        KeyboardActions(onNext = remember(focusManager) { KeyboardDoneAction(focusManager, dropdownExpanded, 0) }),
        false,
        false,
        null,
        cityFocusRequester,
        persistentListOf(AutofillType.AddressLocality),
        false,
        null,
        null,
    )
    Spacer(Modifier.height(16.dp))

    Row(Modifier.padding(horizontal = 16.dp)) {
        // The dropdown gets two string-array resources and a label; choosing an entry stores it in
        // selectedState and then focuses zip, so picking a state moves straight on.
        StateDropdown(
            stringArrayResource(2130903050).toPersistentList(),
            stringArrayResource(2130903049).toPersistentList(),
            stringResource(2131887824),
            {
                selectedState.value = it
                zipCodeFocusRequester.requestFocus()
            },
            Modifier.weight(1f).sensitive(),
            null,
            dropdownExpanded.value,
            { dropdownExpanded.value = !dropdownExpanded.value },
        )
        Spacer(Modifier.width(8.dp))
        // Zip is the last field, so its Done clears focus instead of moving on.
        FormTextField(
            stringResource(2131888068),
            zipCode.value,
            { zipCode.value = it },
            Modifier.weight(1f).sensitive(),
            null,
            KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            KeyboardActions(onDone = { focusManager.clearFocus() }),
            false,
            false,
            null,
            zipCodeFocusRequester,
            persistentListOf(AutofillType.PostalCode),
            false,
            null,
            null,
        )
    }
}
