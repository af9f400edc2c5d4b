/*
 * Event for a pending-rewards info tap, carrying the tour overlay's state.
 */
package app.rewards.earned

import app.tour2.TourImageState

data class HandlePendingRewardsInfoClick(val tourState: TourImageState) : EarnedRewardsEvent
