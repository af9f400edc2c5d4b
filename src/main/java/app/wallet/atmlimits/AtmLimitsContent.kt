/*
 * Draws parts of the ATM limits screen from an AtmLimitsState: a loading overlay shown during
 * quick actions, and the daily and monthly limit rows. None of these functions keeps state of its
 * own. Each reads the state it is given and draws again when a new state arrives.
 */
package app.wallet.atmlimits

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import overlays.LoadingOverlay
import app.theme.AppTheme
import app.format.limitValue
import app.format.usageValue
import app.ui3.CaptionText
import app.ui3.GaldaVoScreens.TitleValueText

@Composable
internal fun AtmLimitsContent(state: AtmLimitsState) {
    // The overlay is skipped while the full-screen loader is shown
    if (state.isLoadingQuickAction && !state.isLoading) {
        LoadingOverlay(isVisible = true)
    }
}

@Composable
internal fun AtmLimitsValues(state: AtmLimitsState) {
    val dailyLimit = state.dailyLimit
    // Picks the caption in priority order. An active increase wins and shows the time remaining.
    // Otherwise, zero increases left gives the other message. Otherwise there is no caption and
    // only the value row is drawn.
    val message =
        if (state.isIncreaseActive) {
            stringResource(2131886217, state.timeRemaining)
        } else if (dailyLimit.increasesLeft == 0) {
            stringResource(2131886612)
        } else {
            null
        }
    Column {
        if (message != null) {
            CaptionText(
                text = message,
                color = AppTheme.secondaryTextColor,
            )
        }
        TitleValueText(usageValue(0), limitValue(dailyLimit.valueAmount))
    }
}

@Composable
internal fun MonthlyLimitValues(state: AtmLimitsState) {
    TitleValueText(usageValue(0), limitValue(state.monthlyLimit.valueAmount))
}
