package app.rewards.earned

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/** A tap on the earned rewards screen (RewardsComposables), handled by its view model. */
sealed interface DetailsAction {
    /** A month of the current year's history was tapped. */
    data class HistoryItemClicked(val item: RewardsHistoryDetailedItem) : DetailsAction

    /** An earlier year's row was tapped; [text] is the full year string, e.g. "2023". */
    data class CardClicked(val text: String) : DetailsAction
}
