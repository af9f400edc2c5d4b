/*
 * Lays out the notification permission prompt as one padded column: a fixed title, the optional
 * description, the main button, and an optional dismiss button. The caller picks the description
 * and main button texts and both click handlers.
 */
package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.velvinex.impl.R

/**
 * The notification permission prompt: an optional explanation, the main button, and a "not now"
 * button when [onSecondButtonClick] is given.
 */
@Composable
fun NotificationPermissionContent(
    descriptionTextRes: Int?,
    buttonTextRes: Int,
    onSecondButtonClick: (() -> Unit)?,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(R.string.notification_permission_rationale_dialog_title),
            style = MaterialTheme.typography.headlineSmall,
        )
        // A null description adds no child at all, and spacedBy only spaces the children present,
        // so no gap is left behind.
        descriptionTextRes?.let {
            Text(text = stringResource(it), style = MaterialTheme.typography.bodyMedium)
        }
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(buttonTextRes))
        }
        // The caller supplies only this button's callback; its label is always the fixed close
        // string.
        onSecondButtonClick?.let { onClick ->
            TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.dialog_settings_button_close))
            }
        }
    }
}
