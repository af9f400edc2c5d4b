/*
 * Holds two boolean flags passed as screen input, made Parcelable by @Parcelize.
 */
package com.alleria.rewards.api.earnedrewards

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class EarnedRewardsInput(val showClose: Boolean, val applyBottomPadding: Boolean) : ScreenInput
