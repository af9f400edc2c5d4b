/*
 * Draws the security check screen and its help sheet from a SecurityCheckViewState, and turns each
 * tap into a ViewAction passed to actionHandler. SecurityCheckScreen builds one countdown state
 * for each of the link, e-mail and text channels from the view state's timer flags. It hands the
 * link countdown to SecurityCheckContent and the other two to SecurityCheckHelpSheet. The help
 * sheet is composed only while isHelpSheetVisible is true. Changes come back only through
 * actionHandler: the view model updates the view state, and the screen recomposes with the new
 * flags and texts.
 */
package app.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose3.ResendButtonStateWithTimer
import app.ui.compose3.ResendTimerStatus
import app.ui3.ResendCodeUi
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import mfa.MfaNotificationType

/**
 * The body of the security check: where the code went, the resend link of the current channel and
 * the third button. Closing sends ViewAction.Close, which the view model turns into a confirmation.
 */
@Composable
fun SecurityCheckContent(
    viewState: SecurityCheckViewState,
    linkResendState: ResendButtonStateWithTimer,
    actionHandler: (ViewAction) -> Unit,
) {
    // safeDrawingPadding comes before the 16 dp padding, so the 16 dp is added inside the system
    // bar insets rather than replacing them.
    Column(
        modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The weighted Spacer takes all the free width of the Row, which pushes the close
            // button to the right edge.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { actionHandler(ViewAction.Close) }) {
                Text(stringResource(R.string.security_check_close))
            }
        }
        Text(stringResource(2131887984), style = MaterialTheme.typography.labelLarge)
        // A null contentDescription makes accessibility services skip the icon.
        Image(painter = painterResource(viewState.iconRes), contentDescription = null, modifier = Modifier.size(64.dp))
        Text(stringResource(viewState.titleRes), style = MaterialTheme.typography.headlineSmall)
        // messageRes is a format string that takes destination as its argument. While the input
        // gave no contact, destination is an empty string until the view model's refreshHint
        // replaces it.
        Text(stringResource(viewState.messageRes, viewState.destination), style = MaterialTheme.typography.bodyMedium)
        // This weighted Spacer takes the Column's remaining height, so the tertiary button sits
        // near the bottom of the screen, just above the 8 dp spacer.
        Spacer(Modifier.weight(1f))
        // The third button: resend the link (once its countdown is over) or open the help sheet.
        when (viewState.tertiaryAction) {
            is SecurityCheckTertiaryButtonAction.ResendLink -> ResendCodeUi.showResendLink(
                state = linkResendState,
                text = stringResource(R.string.security_check_no_link),
                linkText = stringResource(R.string.security_check_resend_link),
                onResendLinkClick = { actionHandler(ViewAction.TertiaryClicked) },
                enabled = true,
                modifier = Modifier,
            )
            is SecurityCheckTertiaryButtonAction.GetHelp -> TextButton(onClick = { actionHandler(ViewAction.TertiaryClicked) }) {
                Text(stringResource(R.string.security_check_get_help))
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * The three countdown states are created here rather than inside the sheet, so they belong to the
 * screen's composition and not to the sheet's. Opening or closing the sheet does not create or
 * drop them.
 */
@Composable
fun SecurityCheckScreen(viewState: SecurityCheckViewState, actionHandler: (ViewAction) -> Unit) {
    // All three countdowns are given the same SHOWN status; only their timer flags differ.
    val status = ResendTimerStatus.SHOWN
    // Each countdown follows its own timer flag; on finishing it reports its channel (none for the
    // link) so the view model clears only that flag.
    val linkResendState = ResendCodeUi.rememberResendButtonState(viewState.isLinkResendTimerActive, status) {
        actionHandler(HandleResendTimeoutFinish(null))
    }
    val emailResendState = ResendCodeUi.rememberResendButtonState(viewState.isEmailResendTimerActive, status) {
        actionHandler(HandleResendTimeoutFinish(MfaNotificationType.EMAIL))
    }
    val smsResendState = ResendCodeUi.rememberResendButtonState(viewState.isSmsResendTimerActive, status) {
        actionHandler(HandleResendTimeoutFinish(MfaNotificationType.SMS))
    }
    SecurityCheckContent(viewState, linkResendState, actionHandler)
    // Dismissing the sheet sends ViewAction.Dismiss, which clears the flag, and the sheet then
    // leaves the composition.
    if (viewState.isHelpSheetVisible) {
        SecurityCheckHelpSheet(viewState, smsResendState, emailResendState, actionHandler)
    }
}

/**
 * The help sheet: send the code by text or by e-mail (each once its countdown is over, and only
 * when the input allows more than one channel) or open the troubleshooting page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityCheckHelpSheet(
    viewState: SecurityCheckViewState,
    smsResendState: ResendButtonStateWithTimer,
    emailResendState: ResendButtonStateWithTimer,
    actionHandler: (ViewAction) -> Unit,
) {
    // onDismissRequest fires when the user swipes the sheet down or taps outside it. Whether the
    // sheet stays composed still depends only on isHelpSheetVisible, which the view model clears.
    ModalBottomSheet(onDismissRequest = { actionHandler(ViewAction.Dismiss) }) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.security_check_get_help), style = MaterialTheme.typography.titleMedium)
            // The flag comes from the tertiary action. When it is false, a single resend entry is
            // offered instead. That entry sends null, so the view model resends over the holder's
            // current channel without switching it.
            if (viewState.tertiaryAction.allowMultipleNotificationTypes) {
                // Each button is disabled only while its own countdown runs. The two timers are
                // separate, so text can be chosen while the e-mail countdown is still running.
                TextButton(
                    onClick = { actionHandler(HandleResendButtonClick(MfaNotificationType.SMS)) },
                    enabled = !smsResendState.isTimerRunning,
                ) { Text(stringResource(R.string.security_check_send_sms)) }
                TextButton(
                    onClick = { actionHandler(HandleResendButtonClick(MfaNotificationType.EMAIL)) },
                    enabled = !emailResendState.isTimerRunning,
                ) { Text(stringResource(R.string.security_check_send_email)) }
            } else {
                TextButton(onClick = { actionHandler(HandleResendButtonClick(null)) }) {
                    Text(stringResource(R.string.security_check_resend_link))
                }
            }
            // For Troubleshoot, the view model first hides the sheet and then emits
            // LaunchTroubleshootingEffect.
            TextButton(onClick = { actionHandler(ViewAction.Troubleshoot) }) {
                Text(stringResource(R.string.security_check_troubleshoot))
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
