package app.compose.wrapper

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui3.BottomSheetDialog

/** A modal bottom sheet showing [content] while [visible]; dismissing it calls [onDismiss]. */
@Composable
fun BottomSheet(
    visible: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
) = BottomSheetDialog(isVisible = visible, content = content, onDismissRequest = onDismiss)
