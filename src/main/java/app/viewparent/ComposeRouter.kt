package app.viewparent

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Hosts screen content (app.ui2.SwipeUpContainer). */
object ComposeRouter {
    /** A plain box around [content]. */
    @Composable
    fun Container(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }
}
