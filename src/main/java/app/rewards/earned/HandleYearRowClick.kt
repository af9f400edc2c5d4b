/*
 * Event for a past-year row tap, carrying that year's label.
 */
package app.rewards.earned

data class HandleYearRowClick(val year: String) : EarnedRewardsEvent
