package com.alleria.rewards.api.rewardshistory

import java.time.YearMonth
import kotlinx.parcelize.Parcelize
import app.ui.state.DisputeTarget

@Parcelize
data class `HistoryViewType$Year`(val yearMonth: YearMonth): DisputeTarget {
    override fun toString(): String = "Year(yearMonth=$yearMonth)"
}
