/*
 * Renders the passcode settings from the view state and turns user input into
 * PasscodeSettingsAction values sent to onAction; it keeps no state of its own. The switch shows
 * isOnLaunchLockEnabled and reports the requested value as LaunchLockSwitchToggle. The reset row
 * reports ResetPasscodeClicked. While isLoading is true, both controls are disabled and
 * LoadingOverlay covers the screen.
 */
package passcode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.confirmation.PasscodeSettingsAction
import app.coordinator.ViewState
import app.passcode2.LaunchLockSwitchToggle
import app.passcode2.PasscodeSettingsViewState
import com.alleria.account.core.impl.R
import overlays.LoadingOverlay

/**
 * The passcode settings screen for [uiModel] (a PasscodeSettingsViewState): the launch lock switch
 * and the reset passcode row, with the loading overlay while a call runs.
 */
@Composable
fun PasscodeSettingsScreen(
    uiModel: ViewState,
    onAction: (PasscodeSettingsAction) -> Unit,
) {
    // This cast is unchecked, so passing any ViewState that is not a PasscodeSettingsViewState
    // throws ClassCastException.
    val state = uiModel as PasscodeSettingsViewState
    // The Box stacks the overlay over the column; because the overlay comes last, it is drawn on
    // top.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text column takes the leftover width, so the switch stays at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.passcode_settings_launch_lock_title),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = stringResource(R.string.passcode_settings_launch_lock_description),
                        modifier = Modifier.padding(top = 4.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The switch does not flip by itself. checked comes from the state, so the new
                // position shows only once the state changes. Tapping while it is on sends
                // LaunchLockSwitchToggle(false).
                Switch(
                    checked = state.isOnLaunchLockEnabled,
                    onCheckedChange = { checked -> onAction(LaunchLockSwitchToggle(checked)) },
                    modifier = Modifier.padding(start = 16.dp),
                    enabled = !state.isLoading,
                )
            }
            HorizontalDivider()
            // Padding is applied after clickable, so the padded area is tappable too. The row
            // ignores taps while loading.
            Text(
                text = stringResource(R.string.passcode_settings_reset_passcode),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !state.isLoading) { onAction(ResetPasscodeClicked) }
                    .padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // It is drawn last in the Box, so while loading it sits above the switch and the row.
        LoadingOverlay(isVisible = state.isLoading)
    }
}
