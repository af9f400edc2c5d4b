package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.argOrDefault
import app.ui.components.renderComposed
import app.ui.layout.ActionButton

/** The design system's buttons, as the merged lambdas call them in compiled form. */
object Buttons {
    /**
     * An outlined button calling [onClick]; [content] is its label (a composable of the row scope,
     * the composer and the flags; ActionButton.CONTENT by default). Parameter 3 is never given.
     */
    fun outlinedButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, p3: Any?, content: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val label = argOrDefault(defaults, 4, content, ActionButton.CONTENT) ?: ActionButton.CONTENT
        renderComposed(composer) {
            OutlinedButton(
                onClick = { onClick.invoke() },
                modifier = argOrDefault(defaults, 1, modifier, null) ?: Modifier,
                enabled = argOrDefault(defaults, 2, enabled, true),
            ) {
                @Suppress("UNCHECKED_CAST")
                (label as RowScope.(Composer, Int) -> Any?).invoke(this, androidx.compose.runtime.currentComposer, 1)
            }
        }
    }
}
