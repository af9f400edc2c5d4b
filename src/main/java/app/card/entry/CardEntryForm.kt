/*
 * Lays out the card entry screen's body, its top bar and its continue button as three composables
 * that share only what the caller passes in. The form keeps no field values of its own. Each field
 * writes into a MutableState that the caller owns, so the values outlive recompositions of the
 * form and the caller can read them. Five remembered FocusRequesters chain the fields in screen
 * order: card number, expiry, security code, address, city, then the state dropdown and zip code.
 * The top bar and the submit bar only turn taps into CardEntryAction values that they send to
 * onAction.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.card.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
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
import app.codeinput.CardNumberState
import app.codeinput.InvalidCardNumber
import app.codeinput.InvalidExpDate
import app.codeinput.ExpDateState
import app.codeinput.ValidCardNumber
import app.codeinput.ValidExpDate
import app.codeinput.creditCardField
import app.codeinput.dropdownField
import app.codeinput.expirationDateField
import app.ui3.BodyText
import app.ui3.TitleText
import card.entry.CardEntryAction
import card.entry.CardEntryCloseClick
import card.entry.CardEntryViewState
import card.entry.HandleContinueClick
import card.entry.KeyboardDoneAction
import com.alleria.uberprocard.R
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import components.AppTextField
import designsystem.AppButton
import designsystem.CloseIconButton
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * The card entry form (the fields of card/entry/CardEntryScreen, held as CardFormScreens' states):
 * each field writes its value into the caller's state; the card number and expiry date become
 * Valid* once complete (16 digits, MMYY), else Invalid*. Next moves focus on field by field; next on
 * the city opens the state list.
 */
@Composable
fun CardEntryForm(
    state: CardEntryViewState,
    onAction: (CardEntryAction) -> Unit,
    address: MutableState<String>,
    city: MutableState<String>,
    focusManager: FocusManager,
    cardNumber: MutableState<CardNumberState>,
    securityCode: MutableState<String>,
    expirationDate: MutableState<ExpDateState>,
    zipCode: MutableState<String>,
    selectedState: MutableState<String>,
) {
    // Top spacing is always drawn. The title and body texts below appear only when the state
    // carries their resource ids, and each brings its own 16dp gap, so a null id leaves no empty
    // space.
    Spacer(Modifier.height(24.dp))
    state.descResId?.let { descResId ->
        TitleText(stringResource(descResId), Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
    }
    state.secondaryDescResId?.let { secondaryDescResId ->
        BodyText(stringResource(secondaryDescResId), Modifier.padding(horizontal = 16.dp))
        Spacer(Modifier.height(16.dp))
    }

    // The requesters are remembered so that each field gets the same instance on every
    // recomposition. A new FocusRequester on each pass would not be the one a field was last
    // given. The card number field, first in the chain, has none.
    val expirationFocusRequester = remember { FocusRequester() }
    val securityCodeFocusRequester = remember { FocusRequester() }
    val addressFocusRequester = remember { FocusRequester() }
    val cityFocusRequester = remember { FocusRequester() }
    val zipCodeFocusRequester = remember { FocusRequester() }

    // The field reports "" until the number has a valid length.
    creditCardField(
        onFieldStateChange = { cardNumber.value = if (it.isEmpty()) InvalidCardNumber else ValidCardNumber(it) },
        onKeyboardNextPressed = { expirationFocusRequester.requestFocus() },
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        placeholder = stringResource(R.string.card_entry_card_number),
        textInput = (cardNumber.value as? ValidCardNumber)?.inputCardNumber ?: "",
    )
    Spacer(Modifier.height(16.dp))

    // Expiry and security code share one row, each taking half its width through weight(1f).
    Row(Modifier.padding(horizontal = 16.dp)) {
        // Expiry becomes valid by length alone. For example, "1227" becomes ValidExpDate("1227"),
        // while "122" or an empty field leaves InvalidExpDate. The four characters themselves are
        // not checked here.
        expirationDateField(
            placeHolder = stringResource(R.string.card_entry_expiration_date),
            onFieldStateChange = { expirationDate.value = if (it.length == 4) ValidExpDate(it) else InvalidExpDate },
            modifier = Modifier.weight(1f),
            focusRequester = expirationFocusRequester,
            onKeyboardNextPressed = { securityCodeFocusRequester.requestFocus() },
        )
        Spacer(Modifier.width(8.dp))
        // The security code is stored exactly as typed, with no length check. NumberPassword asks
        // for a masked digit keyboard, and Next jumps to the street address.
        AppTextField(
            placeholder = stringResource(R.string.card_entry_security_code),
            value = securityCode.value,
            onValueChange = { securityCode.value = it },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { addressFocusRequester.requestFocus() }),
            focusRequester = securityCodeFocusRequester,
            autofillTypes = persistentListOf(AutofillType.CreditCardSecurityCode),
        )
    }
    Spacer(Modifier.height(16.dp))

    // The street address is free text with no check, and Next moves focus to the city.
    AppTextField(
        placeholder = stringResource(R.string.address_street_label),
        value = address.value,
        onValueChange = { address.value = it },
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { cityFocusRequester.requestFocus() }),
        focusRequester = addressFocusRequester,
        autofillTypes = persistentListOf(AutofillType.AddressStreet),
    )
    Spacer(Modifier.height(16.dp))

    // Shared by the city field's next action and the dropdown.
    val dropdownExpanded = remember { mutableStateOf(false) }
    // Next on the city goes to no requester; it runs KeyboardDoneAction with the focus manager,
    // the shared dropdownExpanded state and kind 0. The handler is remembered with focusManager as
    // its key, so it is rebuilt only when a different focus manager is passed.
    AppTextField(
        placeholder = stringResource(R.string.address_city_label),
        value = city.value,
        onValueChange = { city.value = it },
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = remember(focusManager) { KeyboardDoneAction(focusManager, dropdownExpanded, 0) }),
        focusRequester = cityFocusRequester,
        autofillTypes = persistentListOf(AutofillType.AddressLocality),
    )
    Spacer(Modifier.height(16.dp))

    Row(Modifier.padding(horizontal = 16.dp)) {
        // The state list gets two resource arrays, one of names and one of abbreviations.
        // selectedState stores whatever the dropdown hands to onOptionSelected. A choice then
        // moves focus to the zip code, and tapping the field flips dropdownExpanded, the same
        // state the city's Next action is given.
        dropdownField(
            optionsInDropdown = stringArrayResource(R.array.us_state_names).toPersistentList(),
            optionsForSelection = stringArrayResource(R.array.us_state_abbreviations).toPersistentList(),
            placeHolder = stringResource(R.string.address_state_label),
            onOptionSelected = {
                selectedState.value = it
                zipCodeFocusRequester.requestFocus()
            },
            modifier = Modifier.weight(1f),
            selected = selectedState.value,
            expanded = dropdownExpanded.value,
            onClick = { dropdownExpanded.value = !dropdownExpanded.value },
        )
        Spacer(Modifier.width(8.dp))
        // The zip code is the last field. Done clears focus, which ends editing and hides the
        // keyboard, and no length or format check runs here.
        AppTextField(
            placeholder = stringResource(R.string.address_zip_label),
            value = zipCode.value,
            onValueChange = { zipCode.value = it },
            modifier = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            focusRequester = zipCodeFocusRequester,
            autofillTypes = persistentListOf(AutofillType.PostalCode),
        )
    }
    // The bottom gap keeps the zip row from sitting against whatever follows the form.
    Spacer(Modifier.height(16.dp))
}

/** The screen's title bar: the input's toolbar title and a close button (the same output as back). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardEntryTopBar(state: CardEntryViewState, onAction: (CardEntryAction) -> Unit) {
    // Close sends CardEntryCloseClick whatever the state holds. toolbarTitleResId goes straight to
    // stringResource, so it must be a real string resource id.
    TopAppBar(
        title = { Text(stringResource(state.toolbarTitleResId)) },
        navigationIcon = { CloseIconButton(onClick = { onAction(CardEntryCloseClick) }) },
    )
}

/**
 * The continue button: drops focus and sends every entry as it stands (the receiver checks the
 * validity flags); the input's button text, else "Continue"; loading while the state says so.
 */
@Composable
fun CardEntrySubmitBar(
    entries: MutableState<List<PaymentCardFormEntry>>,
    state: CardEntryViewState,
    focusManager: FocusManager,
    onAction: (CardEntryAction) -> Unit,
) {
    // navigationBarsPadding keeps the button clear of the system navigation bar, with 16dp added
    // on every side.
    Box(Modifier.navigationBarsPadding().padding(16.dp)) {
        // Clearing focus first closes the keyboard before the action is sent. entries.value is
        // read at the moment of the tap, so the list sent is the one held then, not the one from
        // the last composition.
        AppButton(
            text = stringResource(state.buttonTextResId ?: R.string.continue_text),
            onClick = {
                focusManager.clearFocus()
                onAction(HandleContinueClick(entries.value))
            },
            isLoading = state.isLoading,
        )
    }
}
