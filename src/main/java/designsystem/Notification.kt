/*
 * Shows a card with a message, an optional close button and an action button below. Closing it
 * hides the card through state remembered only in this composition.
 */
package designsystem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * An inline notice: [text] with an [actionText] button that runs [actionCallback]; with
 * [showDismiss] a close button hides the notice.
 */
@Composable
fun Notification(
    text: String,
    actionText: String,
    actionCallback: () -> Unit,
    showDismiss: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // visible is remembered per call site, so a dismissed notice stays hidden while this
    // composable stays in the composition and shows again if it leaves and returns.
    var visible by remember { mutableStateOf(true) }
    // Returning early emits nothing, so a dismissed notice leaves no empty space.
    if (!visible) return
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text, modifier = Modifier.weight(1f))
            if (showDismiss) CloseIconButton(onClick = { visible = false })
        }
        TextButton(onClick = actionCallback, modifier = Modifier.padding(horizontal = 8.dp)) { Text(actionText) }
    }
}
