/*
 * Wraps a possibly null earned-rewards screen output as a RewardsOutput.
 */
package app.rewards

import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput

internal data class HandleEarnedRewardsOutput(val output: EarnedRewardsOutput?) :
    RewardsOutput
