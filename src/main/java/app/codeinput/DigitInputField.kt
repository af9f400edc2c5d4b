/*
 * Draws one bare single-line text field for a digit and focuses it once when it first appears. A
 * second entry point wraps the same drawing for callers that pass an explicit composer and changed
 * flags. Size, spacing and shape constants sit beside it for callers laying out a row of these
 * fields.
 */
package app.codeinput

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object DigitInputField {
    /**
     * Plain floats with no unit attached, so the caller decides how to apply them.
     */
    val fieldWidth = 48f
    val fieldHeight = 64f
    val fieldSpacing = 8f
    val fieldShape = RoundedCornerShape(4)

    @Composable
    fun digitField(
        digitInput: String,
        onDigitChanged: (String) -> Unit,
        modifier: Modifier,
        flagOne: Boolean,
        flagTwo: Boolean,
        hintText: KeyboardOptions,
        labelText: KeyboardActions,
        focusRequester: FocusRequester
    ) {
        // The requester is attached here so that the requestFocus call in the effect below has a
        // node to move focus to.
        val modifier = modifier.focusRequester(focusRequester)
        // Remembered with onDigitChanged as its key, the lambda is rebuilt whenever the callback
        // changes.
        val onValueChange = remember(onDigitChanged) { { value: String -> onDigitChanged(value) } }
        // The field is always enabled. Its decorationBox draws only the inner field, so no border,
        // padding or placeholder is added.
        BasicTextField(
            value = digitInput,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = true,
            keyboardOptions = hintText,
            keyboardActions = labelText,
            singleLine = true,
            decorationBox = { innerTextField -> innerTextField() }
        )
        // Focus the field once when it first enters composition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    /** [digitField] in its compiled form (explicit composer and changed flags), as merged lambdas call it. */
    fun codeField(
        digitInput: String, onDigitChanged: Function1<Any?, Unit>, modifier: Modifier, flagOne: Boolean, flagTwo: Boolean,
        hintText: KeyboardOptions, labelText: KeyboardActions, focusRequester: FocusRequester,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.ui.components.renderComposed(composer) {
        // Each new value goes through unchanged to the untyped callback. The composer is handed to
        // renderComposed, and the changed flags are not forwarded.
        digitField(digitInput, { onDigitChanged(it) }, modifier, flagOne, flagTwo, hintText, labelText, focusRequester)
    }
}
