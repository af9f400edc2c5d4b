/*
 * Fill the top bar, body and bottom bar of the transfer agreement screen. The parts share nothing
 * but what the caller passes. The bottom bar both reads and writes the caller-owned signature
 * state, and the body resolves the agreement URL from resources before handing it to
 * onLinkClicked.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import com.alleria.uberprocard.R
import components.TopBar

// The three slots of LinkScreen (the EBT cash transfer agreement, ValsaVexTransferAgreementFragment).

/** LinkScreen's header: back and close. */
@Composable
fun LinkScreenTopBar(onBackClicked: () -> Unit, onCloseClicked: () -> Unit) {
    TopBar(
        title = stringResource(R.string.link_screen_title),
        onBackClick = onBackClicked,
        onCloseClick = onCloseClicked,
    )
}

/** LinkScreen's body: what the agreement is, and the link that opens it (onLinkClicked gets its URL). */
@Composable
fun LinkScreenBody(onLinkClicked: (String) -> Unit) {
    // Resolved during composition, since stringResource can only be called from a composable and
    // not from the click lambda below.
    val url = stringResource(R.string.link_screen_url)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.link_screen_body), style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.height(16.dp))
        // Only this text is clickable; the body text above does not react to taps.
        Text(
            text = stringResource(R.string.link_screen_link),
            modifier = Modifier.clickable { onLinkClicked(url) },
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/** LinkScreen's footer: the accept box (signature) and continue, which is enabled once it is ticked. */
@Composable
fun LinkScreenBottomBar(onContinueClicked: () -> Unit, signature: MutableState<Boolean>) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Writes the tick straight into the caller's state; that change recomposes this
            // footer, which is how the continue button's enabled flag follows the box.
            Checkbox(checked = signature.value, onCheckedChange = { signature.value = it })
            Text(text = stringResource(R.string.link_screen_checkbox), style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Enabled tracks the same state both ways: ticking enables continue, unticking disables it
        // again, and an initial true starts it enabled.
        PrimaryButton(
            text = stringResource(R.string.continue_text),
            onClick = onContinueClicked,
            modifier = Modifier.fillMaxWidth(),
            enabled = signature.value,
        )
    }
}
