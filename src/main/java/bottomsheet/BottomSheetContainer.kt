/*
 * Lays out a bottom sheet as a full-width column: a header row with the title and a close icon,
 * then the caller's content.
 */
package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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
 * A bottom sheet's frame: the title with a close button on one row, then [content]. [onClose]
 * runs when the close button is tapped.
 */
@Composable
fun BottomSheetContainer(
    title: String,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // navigationBarsPadding keeps the sheet's lower edge above the system navigation bar.
    Column(Modifier.fillMaxWidth().navigationBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title all of the row's width left after the close button, which
            // pushes the button to the end.
            Text(text = title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        // The content sits in a full-width box directly under the header, with no padding of its
        // own.
        Box(Modifier.fillMaxWidth()) { content() }
    }
}
