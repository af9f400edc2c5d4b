/*
 * Pairs a possibly null blocker output with a location permission flag.
 */
package app.rewards

import com.alleria.rewards.impl.blocker.RewardsBlockerOutput

data class HandleRewardsBlockerOutput(
    val output: RewardsBlockerOutput?, val hasLocationPermission: Boolean
) : RewardsOutput
