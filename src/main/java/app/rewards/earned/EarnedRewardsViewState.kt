package app.rewards.earned

import app.tour2.TourImageState
import app.coordinator.ViewState

/**
 * contentValues stays null until the first successful load. A null tourState gives zero tour
 * padding.
 */
data class EarnedRewardsViewState(
    val isLoading: Boolean,
    val showClose: Boolean,
    val applyPadding: Boolean,
    val hasCustomRewardsProgram: Boolean,
    val contentValues: EarnedRewardsContentValues? = null,
    val tourState: TourImageState? = null
) : ViewState {
    /** A tap on the tour overlay's scrim hides the tour. */
    fun onTourDismissed() {
        tourState?.hide()
    }
}
