package app.location

import com.alleria.rewards.impl.map.RewardsMapOutput

/**
 * Effect that wraps a map screen output to pass on to the caller.
 */
data class SendOutput(val output: RewardsMapOutput) : LocationEffect
