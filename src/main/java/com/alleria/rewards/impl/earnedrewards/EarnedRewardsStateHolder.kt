/*
 * Parcelable StateHolder for the earned-rewards screen, carrying the showClose and applyPadding
 * flags.
 */
package com.alleria.rewards.impl.earnedrewards

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EarnedRewardsStateHolder(
    val showClose: Boolean,
    val applyPadding: Boolean
) : StateHolder
