package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The texts of a one-button dialog, centred: the [title] (when given) as a small label, the
 * [viewHeader] as the headline, then [message1] and [message2] (each left out when blank).
 */
@Composable
fun SingleOptionSelectionSheet(title: String?, viewHeader: String, message1: String, message2: String) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (title != null) {
            Text(title, Modifier.fillMaxWidth(), color = AppColors.textSecondary, style = MaterialTheme.typography.labelLarge, textAlign = TextAlign.Center)
        }
        Text(viewHeader, Modifier.fillMaxWidth(), color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        listOf(message1, message2).filter { it.isNotBlank() }.forEach { message ->
            Text(message, Modifier.fillMaxWidth(), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
    }
}
