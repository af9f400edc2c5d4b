@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package designsystem

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import components.AppTextField
import kotlinx.collections.immutable.ImmutableList

/**
 * The form's text field as card/entry/CardEntryScreen calls it (compiled positional call): placeholder,
 * value, change callback, modifier, keyboard options/actions, focus requester and autofill types, handed
 * on to components.AppTextField. The slots p5, p8, p9, p10, p13, p14 and p15 are passed as null/false by
 * every caller and are not read (their meaning is not in the tree).
 */
@Composable
fun FormTextField(
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    p5: Any?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    p8: Boolean,
    p9: Boolean,
    p10: Any?,
    focusRequester: FocusRequester,
    autofillTypes: ImmutableList<AutofillType>,
    p13: Boolean,
    p14: Any?,
    p15: Any?,
) {
    AppTextField(
        placeholder = placeholder,
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        focusRequester = focusRequester,
        autofillTypes = autofillTypes,
    )
}
