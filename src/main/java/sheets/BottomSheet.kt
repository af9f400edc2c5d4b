package sheets

import androidx.compose.runtime.Composable

/**
 * A modal bottom sheet showing [content] while [visible]; dismissing it calls [onDismiss]. A
 * [header], when given, is drawn above the content.
 */
@Composable
fun BottomSheet(
    visible: Boolean,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    header: (@Composable () -> Unit)?,
) = app.compose.wrapper.BottomSheet(
    visible = visible,
    content = {
        header?.invoke()
        content()
    },
    onDismiss = onDismiss,
)
