package app.offers

import com.alleria.rewards.impl.details.RewardsDetailsOutput

/**
 * Effect wrapping a details-screen output; equal outputs make equal effects.
 */
data class SendOutput(
    val output: RewardsDetailsOutput,
) : Effect
