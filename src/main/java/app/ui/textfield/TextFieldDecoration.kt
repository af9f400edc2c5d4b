/*
 * Draws a text field's decoration. invoke takes the current text from state and builds icon,
 * component and background composables from the constructor values. It then passes them, together
 * with the caller's inner text field, to TextFieldRenderer.render in a single call.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import app.zalrotec.ComposeLambda
import app.jalrotor.ColorsLambda
import app.withdrawal2.OtcWithdrawalContent
import app.search.SearchValue
import app.ui.colors.TextFieldColors
import app.ui.field.TextFieldRenderer
import app.ui.field.TextFieldShapes

class TextFieldDecoration(
    val state: SearchValue,
    val enabled: Boolean,
    val readOnly: Boolean,
    val colors: TextFieldColors,
    val shapes: TextFieldShapes,
    val minLines: Int,
    val maxLines: Int,
    val padding: Int,
    val decorationParams: (() -> Unit)
) {
    /**
     * As a composable operator invoke, an instance is called like a function during composition,
     * for example decoration(innerTextField).
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // state.content.text is read again on every invoke, so the text passed on matches the
        // state at that call.
        val input = state.content.text

        val contentPadding = a_2.a(
            3,
            0.0f
        )

        val leadingIcon: @Composable () -> Unit = { OtcWithdrawalContent(minLines, 2) }
        val trailingIcon: @Composable () -> Unit = {
            OtcWithdrawalContent(
                maxLines,
                3
            )
        }

        val componentsLambda: @Composable () -> Unit = ComposeLambda(
            state,
            padding,
            decorationParams
        )
        val backgroundLambda = ColorsLambda(
            enabled,
            colors,
            shapes
        )

        // render receives contentPadding as its padding; the padding field goes only into
        // componentsLambda.
        TextFieldRenderer.render(
            value = input,
            innerTextField = innerTextField,
            enabled = enabled,
            readOnly = readOnly,
            colors = colors,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            decoration = componentsLambda,
            shapes = shapes,
            padding = contentPadding,
            background = backgroundLambda
        )
    }
}
