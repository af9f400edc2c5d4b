package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose3.ResendButtonStateWithTimer
import app.ui.compose3.ResendTimerStatus
import kotlinx.coroutines.delay
import mfa.MfaNotificationType

/**
 * The "resend code" controls of the code-entry and security-check screens. A control stays
 * unusable while its countdown runs and shows the seconds left.
 */
object ResendCodeUi {
    /** Seconds before a code may be sent again. */
    const val RESEND_COOLDOWN_SECONDS = 30

    /**
     * The state of one resend control. While [timerActive] and the [status] is not
     * [ResendTimerStatus.TIMEOUT], it counts down from [RESEND_COOLDOWN_SECONDS] once a second and
     * then calls [onTimerFinished].
     */
    @JvmStatic
    @Composable
    fun rememberResendButtonState(
        timerActive: Boolean,
        status: ResendTimerStatus,
        onTimerFinished: () -> Unit,
    ): ResendButtonStateWithTimer {
        val state = remember { ResendButtonStateWithTimer(0) }
        val finished by rememberUpdatedState(onTimerFinished)
        LaunchedEffect(timerActive, status) {
            if (timerActive && status != ResendTimerStatus.TIMEOUT) {
                state.secondsLeft = RESEND_COOLDOWN_SECONDS
                while (state.secondsLeft > 0) {
                    delay(1000)
                    state.secondsLeft -= 1
                }
                finished()
            } else {
                state.secondsLeft = 0
            }
        }
        return state
    }

    /**
     * One resend option (by SMS or e-mail): [title] with [subtitle] under it. It calls [onClick]
     * when tapped, unless its countdown runs; then the seconds left show beside it.
     */
    @JvmStatic
    @Composable
    fun showResendButton(
        state: ResendButtonStateWithTimer,
        type: MfaNotificationType,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        modifier: Modifier?,
    ) {
        val running = state.isTimerRunning
        Row(
            modifier = (modifier ?: Modifier)
                .fillMaxWidth()
                .clickable(enabled = !running, onClickLabel = type.name, onClick = onClick)
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = MaterialTheme.typography.bodyLarge)
                Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
            }
            if (running) {
                Text(text = "0:%02d".format(state.secondsLeft), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * [text] followed by a [linkText] button that calls [onResendLinkClick]; the button is off
     * while the countdown runs or when not [enabled], and then shows the seconds left.
     */
    @JvmStatic
    @Composable
    fun showResendLink(
        state: ResendButtonStateWithTimer,
        text: String,
        linkText: String,
        onResendLinkClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
    ) {
        val running = state.isTimerRunning
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(text = text, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onResendLinkClick, enabled = enabled && !running) {
                Text(if (running) linkText + " (0:" + "%02d".format(state.secondsLeft) + ")" else linkText)
            }
        }
    }
}
