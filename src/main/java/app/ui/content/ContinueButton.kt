package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.layout.ElevatedSurface
import app.ui.layout.HeaderBar
import com.alleria.uberprocard.R

/**
 * The step before the identity check: what comes next, a close button when [onBack] is given, and
 * the continue button ([onContinueClicked]).
 */
@Composable
fun ContinueButton(
    onBack : (() -> Unit)?,
    onContinueClicked : () -> Unit
) {
    // A null onBack leaves the header without its close button.
    ElevatedSurface(
        content = { ContinueButtonContent() },
        // The close icon is only shown when a back callback is supplied
        header = { HeaderBar(modifier = Modifier.fillMaxWidth(), onEndClick = onBack) },
        footer = {
            PrimaryButton(
                text = stringResource(R.string.continue_text),
                onClick = onContinueClicked,
                modifier = Modifier.padding(16.dp),
            )
        }
    )
}

@Composable
fun ContinueButtonContent() {
    Column(modifier = Modifier.padding(all = 16.dp)) {
        Text(stringResource(R.string.kyc_precursor_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.kyc_precursor_body), style = MaterialTheme.typography.bodyLarge)
    }
}
