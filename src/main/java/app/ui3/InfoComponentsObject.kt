package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.renderComposed

/** InfoComponents.kt's composables as the merged lambdas call them, in compiled form. */
object InfoComponents {
    /** The info icon button (InfoRow) calling [onClick]. */
    fun InfoRow(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit) =
        renderComposed(composer) { app.ui3.InfoRow(modifier ?: Modifier, onClick) }

    /** The same icon button, as the top bars' action slot names it. */
    fun IconAction(changed: Int, composer: Composer, modifier: Modifier?, onClick: Function0<*>) =
        renderComposed(composer) { app.ui3.InfoRow(modifier ?: Modifier) { onClick.invoke() } }
}
