/*
 * Lays out the branch ATM limits screen and its limit selection sheet from an AtmLimitsState. User
 * actions become AtmLimitsEvent values passed to onEvent. Neither function changes state itself:
 * the switch, the increase button and the sheet only send events, and the screen redraws when its
 * owner supplies a new state. While the state is loading, the loader replaces everything. The
 * limit sections appear only when withdrawals are allowed and no quick action is running.
 */
package app.wallet.atmlimits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comparison.ProgressIndicator as Loader
import androidx.compose.material3.Switch as BranchSwitch
import app.ui3.BodyText
import app.ui3.GaldaVoScreens.InNetworkFeeSection
import app.ui3.GaldaVoScreens.AtmLimitsSection
import app.ui3.LimitSelectionSheet
import app.ui3.TitleText

@Composable
internal fun ColumnScope.BranchScreenContent(
    state: AtmLimitsState,
    onEvent: (AtmLimitsEvent) -> Unit,
) {
    // Weight can be used here because the function extends ColumnScope, so the loader fills the
    // column's remaining height.
    if (state.isLoading) {
        Loader(modifier = Modifier.weight(1f))
    } else {
        Column(Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
            TitleText(text = stringResource(2131886269))
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BodyText(
                    text = stringResource(2131886225),
                    modifier = Modifier.weight(1f),
                )
                // The switch shows allowWithdrawal and sends the requested value as
                // RefreshDailyLimit. It flips only after the owner delivers a state with the new
                // value.
                BranchSwitch(
                    checked = state.allowWithdrawal,
                    onCheckedChange = { onEvent(AtmLimitsEvent.RefreshDailyLimit(it)) },
                    modifier = Modifier.size(40.dp),
                )
            }

            // During a quick action the sections are hidden while AtmLimitsContent shows its
            // overlay. For example, allowWithdrawal true with isLoadingQuickAction true leaves
            // only the 16 dp spacer below the switch row.
            if (state.allowWithdrawal && !state.isLoadingQuickAction) {
                Spacer(Modifier.height(16.dp))
                // The section's one action (its increase button) opens the daily limit options.
                AtmLimitsSection(state) { onEvent(AtmLimitsEvent.LoadLimitOptions) }
                Spacer(Modifier.height(16.dp))
                InNetworkFeeSection(state)
                Spacer(Modifier.height(24.dp))
            } else {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
internal fun ColumnScope.AtmLimitsModalSheetContent(
    state: AtmLimitsState,
    onEvent: (AtmLimitsEvent) -> Unit,
) {
    // The safe cast gives a null selection whenever limitSheetState is null or holds any other
    // kind of value.
    LimitSelectionSheet(
        selection = state.limitSheetState as? LimitOptionsState,
        onOptionSelected = { onEvent(AtmLimitsEvent.LimitOptionSelected(it)) },
        onDismiss = { onEvent(AtmLimitsEvent.LimitSelectionDismissed) },
        onConfirm = { onEvent(AtmLimitsEvent.LimitSelectionConfirmed(it)) },
    )
}
