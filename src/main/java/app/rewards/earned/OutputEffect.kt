package app.rewards.earned

import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput

/** Hands [output] to the earned rewards screen's caller. */
data class OutputEffect(val output: EarnedRewardsOutput) : EarnedRewardsEffect
