package app.map2

import com.alleria.rewards.impl.landing.RewardsLandingOutput

/**
 * Effect that hands a landing screen output to the caller.
 */
data class SendOutput(
    val output: RewardsLandingOutput
) : MapEvent
