/*
 * Draws the employer location passcode screen from the view state and sends each tap to
 * handleAction as a PasscodeAction. The typed passcode lives only in this composable, and the view
 * model sees it only when Continue is pressed. While viewState.isLoading is true, the field and
 * Continue are disabled and a centered progress indicator is drawn over everything.
 */
package app.passcode3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui3.SecondaryText
import app.ui3.TitleText

/**
 * The employer location passcode screen: back (and close when the input asks for it), the passcode
 * field, Continue once something is typed, and contact support. A progress indicator covers the
 * screen while the passcode is checked.
 */
@Composable
fun LocationPasscodeScreen(
    viewState: LocationPasscodeViewState,
    handleAction: (PasscodeAction) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered across recompositions, so the typed text stays while the view state changes; it
    // starts empty.
    val passcode = remember { mutableStateOf("") }

    Box(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                TextButton(onClick = { handleAction(PasscodeAction.Back) }) {
                    Text(stringResource(R.string.location_passcode_back))
                }
                // Takes all the leftover width, which pushes the close button to the far end of
                // the row.
                Box(modifier = Modifier.weight(1f))
                if (viewState.showClose) {
                    TextButton(onClick = { handleAction(PasscodeAction.Close) }) {
                        Text(stringResource(R.string.location_passcode_close))
                    }
                }
            }
            // weight(1f) gives this column all the height the Continue button leaves, which keeps
            // the button at the bottom.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                TitleText(text = stringResource(R.string.location_passcode_title), modifier = Modifier.padding(top = 24.dp))
                SecondaryText(text = stringResource(R.string.location_passcode_description))
                // Every change is trimmed before it is stored, so typing " ab " keeps "ab" and a
                // field of only spaces stays empty.
                OutlinedTextField(
                    value = passcode.value,
                    onValueChange = { passcode.value = it.trim() },
                    singleLine = true,
                    enabled = !viewState.isLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    modifier = Modifier.fillMaxWidth(),
                )
                TextButton(onClick = { handleAction(PasscodeAction.ContactSupport) }) {
                    Text(stringResource(R.string.location_passcode_contact_support))
                }
            }
            // Enabled only for a non-empty trimmed passcode while no check is running, so
            // whitespace alone never enables it. The keyboard is hidden before VerifyPasscode
            // carries the text to handleAction.
            Button(
                enabled = passcode.value.isNotEmpty() && !viewState.isLoading,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                onClick = {
                    keyboard?.hide()
                    handleAction(VerifyPasscode(passcode.value))
                },
            ) {
                Text(stringResource(R.string.location_passcode_continue))
            }
        }
        // Drawn after the column inside the Box, so it sits on top of the screen, centered.
        if (viewState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
