package app.rewards.earned

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tour2.TourImageState
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/** The back arrow of the earned rewards screen's top bar. */
data object HandleBackClick : EarnedRewardsEvent

/** The close button of the earned rewards screen's top bar (shown when showClose). */
data object HandleCloseClick : EarnedRewardsEvent

/** A month row of this year's history was tapped (the month counterpart of [HandleYearRowClick]). */
data class HandleMonthRowClick(val item: RewardsHistoryDetailedItem) : EarnedRewardsEvent

/**
 * The loaded content of [EarnedRewardsScreen]: the same rows as the fragment's content, with its
 * taps sent on as screen events (a year row as [HandleYearRowClick], a month row as [HandleMonthRowClick]).
 */
@Composable
fun EarnedRewardsContent(
    hasCustomRewardsProgram: Boolean,
    contentValues: EarnedRewardsContentValues,
    onEvent: (EarnedRewardsEvent) -> Unit,
) {
    val viewState = EarnedRewardsViewState(
        isLoading = false,
        showClose = false,
        applyPadding = false,
        hasCustomRewardsProgram = hasCustomRewardsProgram,
        contentValues = contentValues,
    )
    EarnedRewardsContent(viewState) { action ->
        when (action) {
            is DetailsAction.HistoryItemClicked -> onEvent(HandleMonthRowClick(action.item))
            is DetailsAction.CardClicked -> onEvent(HandleYearRowClick(action.text))
        }
    }
}

/** The height the tour's picture takes on screen while the tour is shown, else 0. */
@Composable
fun TourImageState.height(): Dp {
    val bitmap = imagePainter
    if (!isVisible || bitmap == null) return 0.dp
    return with(LocalDensity.current) { bitmap.intrinsicSize.height.toDp() }
}

/** Bottom padding of [heightDp] dp, so the content can scroll clear of the tour overlay. */
fun Modifier.tourBottomPadding(heightDp: Float): Modifier = padding(bottom = heightDp.coerceAtLeast(0f).dp)
