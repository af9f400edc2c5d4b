/*
 * Pairs an index with an android Rect. The companion offers a modifier that gives a node an
 * accessibility description and a click gated by onThrottledClick.
 */
package app.ui.interaction

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.map.ui.SemanticsSetter
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick

class ClickableBounds(
    val index: Int,
    val bounds: Rect,
) {
    companion object {
        /**
         * Adds semantics with [contentDescription] and a throttled click that calls [onClick].
         */
        @Composable
        @JvmStatic
        fun Modifier.semanticClickable(
            contentDescription: String,
            onClick: () -> Unit,
        ): Modifier {
            // Keyed on the description and onClick, so the setter is rebuilt only when either of
            // them changes.
            val setter =
                remember(contentDescription, 0, onClick) {
                    SemanticsSetter(contentDescription, onClick, 0)
                }
            return this.then(
                Modifier.semantics(properties = setter).onThrottledClick(onClick = onClick),
            )
        }
    }
}
