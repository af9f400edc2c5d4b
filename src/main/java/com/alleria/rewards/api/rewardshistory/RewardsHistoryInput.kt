package com.alleria.rewards.api.rewardshistory

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Any HistoryViewType fits historyViewType, including the Month and Year types.
 */
@Parcelize
data class RewardsHistoryInput(
    val showClose: Boolean,
    val historyViewType: HistoryViewType,
) : ScreenInput
