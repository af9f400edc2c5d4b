package blocker

import com.alleria.rewards.impl.blocker.RewardsBlockerOutput

/**
 * Wraps a RewardsBlockerOutput as a CardActionState, and handlePermission emits it to continue
 * from location access.
 */
internal data class SendOutput(
    val output: RewardsBlockerOutput
) : CardActionState
