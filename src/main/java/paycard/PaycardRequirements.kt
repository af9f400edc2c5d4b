/*
 * Lays out the paycard requirements step as a full-screen surface: a top row of icons, a text
 * block that takes the free height, and a continue button at the bottom. It holds no state; each
 * control calls only its own callback.
 */
package paycard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.onboarding.impl.R

/**
 * The paycard requirements step of wallet onboarding (shown for the PAYCARD account type before
 * the date of birth): what opening the paycard account needs, a back icon, a close icon only when
 * [onClose] is given, and the continue button.
 */
@Composable
fun PaycardRequirements(
    onClose: (() -> Unit)?,
    onContinue: () -> Unit,
    onBack: () -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The back icon is always shown at the start of this row.
            Row(modifier = Modifier.fillMaxWidth()) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.paycard_requirements_back))
                }
                // The weighted spacer pushes the close icon to the row's far end.
                Spacer(Modifier.weight(1f))
                // With onClose null, no close icon is drawn and no space is kept for it, so the
                // row holds only the back icon.
                if (onClose != null) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.paycard_requirements_close))
                    }
                }
            }
            // weight(1f) gives the title and body the height left over after the top row and the
            // button, which keeps the button pinned to the bottom.
            Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                Spacer(Modifier.height(24.dp))
                Text(stringResource(R.string.paycard_requirements_title), style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.paycard_requirements_body), style = MaterialTheme.typography.bodyLarge)
            }
            // Continue spans the full width and calls only onContinue.
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.paycard_requirements_continue))
            }
        }
    }
}
