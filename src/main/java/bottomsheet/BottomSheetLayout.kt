/*
 * Lays out a bottom sheet's content in one column, padded 16 dp at the sides and 8 dp at top and
 * bottom: a header row, then the caller's content directly under it.
 */
package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The frame of a bottom sheet's content: a header row with the optional [title] and, when
 * [showCloseButton], a close button that calls [onCloseClick]; the [content] below it.
 */
@Composable
fun BottomSheetLayout(
    showCloseButton: Boolean,
    content: @Composable () -> Unit,
    onCloseClick: () -> Unit,
    title: String?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // With no title, a weighted spacer takes its place, so the close button still sits at
            // the row's end.
            if (title != null) {
                Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            // With neither a title nor a close button, the row holds only the zero-height spacer
            // and adds no height.
            if (showCloseButton) {
                IconButton(onClick = onCloseClick) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        // The content is not wrapped, so whatever it emits is placed as the column's next
        // children.
        content()
    }
}
