package com.alleria.rewards.api.rewardshistory

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import app.ui.state.DisputeTarget

/**
 * Any DisputeTarget fits historyViewType, including the Month and Year types.
 */
@Parcelize
data class RewardsHistoryInput(
    val showClose: Boolean,
    val historyViewType: DisputeTarget,
) : ScreenInput
