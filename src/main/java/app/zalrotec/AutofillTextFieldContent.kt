/*
 * Renders one autofill-aware text field with themed colors, a placeholder hint and trailing
 * content. The caller's value and change callback drive the field. Autofill results go through
 * that same callback, so typed and autofilled text take one path. The decoration box lays out the
 * text area and the trailing slot in a row, and shows the hint over the text area while the value
 * is empty.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.zalrotec

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.AppTheme.Companion.cursorColor
import app.theme.AppTheme.Companion.hintTextColor
import app.theme.AppTheme.Companion.inputTextColor
import app.ui3.HintText
import kotlinx.collections.immutable.ImmutableList

/**
 * Internal composable to handle the rendering logic of [AutofillTextField].
 */
@Composable
internal fun AutofillTextFieldContent(
    value: String,
    onValueChange: (String) -> Unit,
    autofillTypes: ImmutableList<AutofillType>,
    focusRequester: FocusRequester,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    placeholder: String,
    trailingContent: @Composable () -> Unit,
) {
    val paddedModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 11.dp)
    // Remembered per onValueChange, so the autofill modifier keeps one stable lambda across
    // recompositions and gets a new one only when the callback changes.
    val onFill = remember(onValueChange) { { filled: String -> onValueChange(filled) } }

    // Adds autofill and the caller's focus requester to the padded layout, so a filled value
    // reaches onValueChange and the caller can focus this field.
    val fieldModifier = paddedModifier
        .autofill(autofillTypes = autofillTypes, onFill = onFill)
        .focusRequester(focusRequester)
    // Remembered so the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val cursorBrush = SolidColor(AppTheme.cursorColor)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = true,
        textStyle = textStyle.copy(color = AppTheme.inputTextColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    // The hint shows only while the value is empty. It sits in the same box as the
                    // input, which is drawn after it.
                    if (value.isEmpty()) {
                        HintText(placeholder, color = AppTheme.hintTextColor)
                    }
                    innerTextField()
                }
                trailingContent()
            }
        },
    )
}
