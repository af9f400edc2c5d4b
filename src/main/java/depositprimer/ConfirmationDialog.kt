/*
 * Builds the primer as a full-screen surface in three parts: a top row of icons, a middle column
 * of text, and a continue button. The middle column takes all the height left over, which pins the
 * button to the bottom. In the top row a weighted spacer pins the close icon to the right end.
 */
package depositprimer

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
import com.alleria.wallet.directdeposit.impl.R

/**
 * The direct deposit primer: what setting up direct deposit involves, with a back icon (only when
 * [onBackClicked] is given), a close icon and the continue button.
 */
@Composable
fun ConfirmationDialog(
    onContinueClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onBackClicked: (() -> Unit)?,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Without a back callback the back icon is left out completely rather than shown
                // disabled.
                if (onBackClicked != null) {
                    IconButton(onClick = onBackClicked) {
                        // The content descriptions come from string resources, so screen readers
                        // announce the icons.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.direct_deposit_primer_back))
                    }
                }
                // The spacer takes the row's leftover width, so the close icon stays right-aligned
                // whether or not the back icon is present.
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onCloseClicked) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.direct_deposit_primer_close))
                }
            }
            // weight(1f) gives this column all the remaining height, keeping the continue button
            // at the bottom however short the text is.
            Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                Spacer(Modifier.height(24.dp))
                Text(stringResource(R.string.direct_deposit_primer_title), style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.direct_deposit_primer_body), style = MaterialTheme.typography.bodyLarge)
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.direct_deposit_primer_steps), style = MaterialTheme.typography.bodyMedium)
            }
            // The continue button is always shown and fills the width.
            Button(onClick = onContinueClicked, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.direct_deposit_primer_continue))
            }
        }
    }
}
