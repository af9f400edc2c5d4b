/*
 * Chooses between Material 3's outlined and filled button for one text action, passing the same
 * click handler, modifier and enabled flag to either.
 */
package ui

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text button: outlined when [isSecondary], else filled in the primary colour. */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSecondary: Boolean = false,
    enabled: Boolean = true,
) {
    // Both branches take identical arguments, so flipping isSecondary changes only the look.
    if (isSecondary) {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    } else {
        Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    }
}
