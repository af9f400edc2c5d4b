/*
 * Rewards action that carries a rewards blocker to navigate to.
 */
package app.rewards

import com.alleria.rewards.impl.blocker.RewardsBlocker

data class NavigateToRewardsBlocker(val blocker: RewardsBlocker): RewardsAction
