package app.rewards

import blocker.Blocker

/**
 * Rewards action asking to show the given blocker instead of rewards.
 */
data class NavigateToRewardsBlocker(val blocker: Blocker): RewardsAction
