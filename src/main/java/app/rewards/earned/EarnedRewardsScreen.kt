/*
 * Lays out the earned-rewards screen as a column: a top bar whose back and close taps reach
 * onEvent as events, then either the rewards content or a loading indicator. The column's padding
 * follows state.applyPadding, and its bottom room follows the tour overlay's height, or 0f when
 * there is no tour state.
 */
package app.rewards.earned

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.thenIf
import app.designsystem.TopBar
import app.comparison.LoadingIndicator
import util.takeIfTrue
import app.rewards.earned.tourBottomPadding

@Composable
fun EarnedRewardsScreen(state: EarnedRewardsViewState, onEvent: (EarnedRewardsEvent) -> Unit) {
    val contentValues = state.contentValues
    Column(
        modifier = Modifier
            .thenIf(state.applyPadding, g0.c_2.n(Modifier), g0.c_2.m(Modifier))
            .fillMaxSize()
            // Leaves room for the tour overlay when one is shown
            .tourBottomPadding(state.tourState?.height()?.value ?: 0f)
    ) {
        TopBar(
            modifier = Modifier.padding(horizontal = 16.dp),
            onBackClick = { onEvent(HandleBackClick) },
            onCloseClick = takeIfTrue(state.showClose) { onEvent(HandleCloseClick) }
        )
        // Content needs both loading finished and values present; a failed load leaves isLoading
        // true, so only the indicator shows.
        if (!state.isLoading && contentValues != null) {
            EarnedRewardsContent(state.hasCustomRewardsProgram, contentValues, onEvent)
        } else {
            LoadingIndicator()
        }
    }
}
