package app.rewards

import app.offers.RewardsDetailsInput

/**
 * Rewards action that opens the details screen for this input.
 */
data class NavigateToRewardsDetails(val input: RewardsDetailsInput): RewardsAction
