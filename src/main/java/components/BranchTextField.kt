/*
 * Wraps an outlined single-line field that works on TextFieldValue, so the caller holds selection
 * and cursor as well as the text. A clear icon appears only while there is text, and focus can be
 * requested once the field is first shown. The field never clears itself: the clear tap only
 * reaches the caller's callback, which must change value.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The one-line text field of the search screens (AddressSearchScreens.SearchInputField): the
 * [placeholder] string while empty, a clear button (its tap goes to [onTrailingIconClicked]) while
 * there is text, and focus taken on first show when [autofocus] is set.
 */
@Composable
fun BranchTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: Int,
    modifier: Modifier = Modifier,
    autofocus: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTrailingIconClicked: () -> Unit = {},
    focusRequester: FocusRequester = FocusRequester(),
) {
    // LaunchedEffect runs after composition, when the requester is already attached to the field
    // below. Keyed on autofocus, it requests again only if that flag changes, not on every
    // recomposition.
    LaunchedEffect(autofocus) { if (autofocus) focusRequester.requestFocus() }
    // With empty text the trailing slot is null, so no icon or icon space is shown.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        singleLine = true,
        placeholder = { Text(stringResource(placeholder)) },
        trailingIcon = if (value.text.isNotEmpty()) {
            { IconButton(onClick = onTrailingIconClicked) { Icon(Icons.Filled.Close, contentDescription = null) } }
        } else null,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
