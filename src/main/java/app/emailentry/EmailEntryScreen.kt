/*
 * Lets the user type an email address and hands the trimmed address to onApplyEmail. The typed
 * text lives in remembered local state, seeded once from the view state's suggested address. Each
 * recomposition checks that text against the platform email pattern, and that check alone enables
 * Continue. Back and close appear only when the view state's flags allow them, and all navigation
 * and analytics go out through the callbacks.
 */
package app.emailentry

import android.util.Patterns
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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui3.SecondaryText
import app.ui3.TitleText

/**
 * The email entry screen: its header and hint, the address field (starting with the suggested
 * address), back or close, and Continue once the text is an email address.
 */
@Composable
fun EmailEntryScreen(
    viewState: EmailEntryViewState,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onApplyEmail: (String) -> Unit,
    trackAnalyticsEvent: (String) -> Unit,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // The remember has no key, so the field is seeded only on first composition, and a later
    // suggestedEmail does not overwrite what the user typed. A null suggestion starts the field
    // empty.
    val email = remember { mutableStateOf(viewState.suggestedEmail.orEmpty()) }
    val isValid = Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches()

    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            if (viewState.showBack) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.email_entry_back)) }
            }
            // The weighted spacer pushes close to the row's end even when back is hidden.
            Box(modifier = Modifier.weight(1f))
            if (viewState.showClose) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.email_entry_close)) }
            }
        }
        // Weight 1f takes all leftover height, which keeps the Continue button pinned at the
        // bottom.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TitleText(text = stringResource(viewState.viewHeaderRes), modifier = Modifier.padding(top = 24.dp))
            SecondaryText(text = stringResource(viewState.hintRes))
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The keyboard controller can be null, hence the safe call. The analytics event fires
        // before the address goes out, and the address sent is trimmed the same way the validity
        // check trims it.
        Button(
            enabled = isValid,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = {
                keyboard?.hide()
                trackAnalyticsEvent("onboardingV2:contactInfo|emailAddress:continue.tap")
                onApplyEmail(email.value.trim())
            },
        ) {
            Text(stringResource(R.string.email_entry_continue))
        }
    }
}
