package cardform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.codeinput.creditCardField
import app.codeinput.dropdownField
import app.codeinput.expirationDateField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/*
 * The card form fields under the names card/entry/CardEntryScreen calls (compiled positional calls, where a
 * null stands for the field's default), handing on to app.codeinput's form fields.
 */

/** The card number field: app.codeinput.creditCardField; null placeholder/text/lengths take its defaults. */
@Composable
fun CardNumberField(
    onFieldStateChange: (String) -> Unit,
    onKeyboardNextPressed: () -> Unit,
    modifier: Modifier,
    placeholder: String?,
    acceptedPrefixes: ImmutableList<String>?,
    onCardNumberComplete: (() -> Unit)?,
    textInput: String?,
    clear: Boolean,
    validLengths: IntRange?,
    autoAdvance: Boolean,
) {
    creditCardField(
        onFieldStateChange = onFieldStateChange,
        onKeyboardNextPressed = onKeyboardNextPressed,
        modifier = modifier,
        placeholder = placeholder ?: stringResource(2131886419),
        acceptedPrefixes = acceptedPrefixes ?: persistentListOf(),
        onCardNumberComplete = onCardNumberComplete ?: {},
        textInput = textInput ?: "",
        clear = clear,
        validLengths = validLengths ?: 16..16,
        autoAdvance = autoAdvance,
    )
}

/** The MMYY expiration date field: app.codeinput.expirationDateField; a null text starts empty. */
@Composable
fun ExpirationDateField(
    placeholder: String,
    onFieldStateChange: (String) -> Unit,
    modifier: Modifier,
    text: String?,
    focusRequester: FocusRequester,
    onKeyboardNextPressed: () -> Unit,
) {
    expirationDateField(
        placeHolder = placeholder,
        onFieldStateChange = onFieldStateChange,
        modifier = modifier,
        text = text ?: "",
        focusRequester = focusRequester,
        onKeyboardNextPressed = onKeyboardNextPressed,
    )
}

/** The state picker: app.codeinput.dropdownField; a null selection starts empty. */
@Composable
fun StateDropdown(
    optionsInDropdown: ImmutableList<String>,
    optionsForSelection: ImmutableList<String>,
    placeholder: String,
    onOptionSelected: (String) -> Unit,
    modifier: Modifier,
    selected: String?,
    expanded: Boolean,
    onClick: (() -> Unit)?,
) {
    dropdownField(
        optionsInDropdown = optionsInDropdown,
        optionsForSelection = optionsForSelection,
        placeHolder = placeholder,
        onOptionSelected = onOptionSelected,
        modifier = modifier,
        selected = selected ?: "",
        expanded = expanded,
        onClick = onClick,
    )
}
