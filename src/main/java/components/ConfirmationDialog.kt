/*
 * Lays out a dialog card as a column of texts above right-aligned button rows. Every button label
 * goes through one helper, so casing is applied the same way to all three. Optional parts are
 * decided by null checks: a null second message, negative text or tertiary text drops that part
 * and its spacing. An empty title is the one case decided by emptiness instead of null.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The card that SimpleDialog shows: title, message, an optional second message (bold when
 * [message2Bold]), then the buttons. The negative button shows only with a [negativeButtonText];
 * the tertiary row (its [tertiaryButtonLabel] beside the button) only with a [tertiaryButtonText]
 * and an [onTertiaryClick]. Button texts are shown in capitals unless [overrideTextCase] keeps
 * them as given.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    message2: String?,
    message2Bold: Boolean,
    positiveButtonText: String,
    negativeButtonText: String?,
    tertiaryButtonText: String?,
    tertiaryButtonLabel: String?,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onTertiaryClick: (() -> Unit)?,
    isPositiveButtonDestructive: Boolean,
    overrideTextCase: Boolean,
    modifier: Modifier = Modifier,
) {
    // String.uppercase() does not depend on the device locale, so the same text gives the same
    // capitals everywhere.
    fun label(text: String) = if (overrideTextCase) text else text.uppercase()

    // contentColor makes onSurface the default colour for every Text inside unless a button
    // overrides it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        // The bottom padding is smaller than the other sides, so the last button row sits closer
        // to the card's edge.
        Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp)) {
            // An empty title drops its 12dp spacer as well, so the message starts at the top
            // padding.
            if (title.isNotEmpty()) {
                Text(text = title, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(12.dp))
            }
            Text(text = message, style = MaterialTheme.typography.bodyMedium)
            // Only null skips this block; an empty string still adds the 8dp spacer and an empty
            // line.
            if (message2 != null) {
                Spacer(Modifier.height(8.dp))
                // A null fontWeight leaves the weight of bodyMedium as it is.
                Text(
                    text = message2,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = if (message2Bold) FontWeight.Bold else null,
                )
            }
            Spacer(Modifier.height(16.dp))
            // Arrangement.End packs the buttons to the right edge in order of appearance, so the
            // positive button is always the rightmost.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without negative text only the positive button shows; onNegativeClick is then
                // never called.
                if (negativeButtonText != null) {
                    TextButton(onClick = onNegativeClick) { Text(label(negativeButtonText)) }
                }
                TextButton(
                    onClick = onPositiveClick,
                    colors = if (isPositiveButtonDestructive) {
                        ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                    } else {
                        ButtonDefaults.textButtonColors()
                    },
                ) { Text(label(positiveButtonText)) }
            }
            // Both text and handler are required: text without a handler shows no row at all.
            if (tertiaryButtonText != null && onTertiaryClick != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no label the row holds just the button, still pushed to the right.
                    if (tertiaryButtonLabel != null) {
                        Text(text = tertiaryButtonLabel, style = MaterialTheme.typography.bodySmall)
                    }
                    TextButton(onClick = onTertiaryClick) { Text(label(tertiaryButtonText)) }
                }
            }
        }
    }
}
