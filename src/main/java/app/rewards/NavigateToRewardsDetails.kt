/*
 * Rewards action carrying the input needed to open rewards details.
 */
package app.rewards

import com.alleria.rewards.impl.details.RewardsDetailsInput

data class NavigateToRewardsDetails(val input: RewardsDetailsInput): RewardsAction
