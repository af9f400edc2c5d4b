package overlay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** An overlay sheet showing [content] while [visible]; dismissing it calls [onDismiss]. */
@Composable
fun showDismissibleOverlay(
    visible: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
) = app.compose.wrapper.showDismissibleOverlay(visible, content, onDismiss)
