package app.rewards.history

import app.coordinator.ViewState
import com.alleria.rewards.impl.components.TitleInfo

internal data class RewardsHistoryViewState(
	val historyTypeUiValues: MonthHistoryUiModel?,
	val titleInfo: TitleInfo,
	val showClose: Boolean,
	/** A year view's months, set once the year's history has loaded. */
	val content: RewardsHistoryContent? = null
) : ViewState
