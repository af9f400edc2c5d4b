package app.rewards

import app.earned.EarnedRewards

/**
 * Output may be null. handleOutput has no branch for this type, so it would only be logged.
 */
internal data class HandleEarnedRewardsOutput(val output: EarnedRewards?) :
    RewardsOutput
