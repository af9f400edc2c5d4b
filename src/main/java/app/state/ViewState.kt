package app.state

import app.rewards4.RewardOption

/**
 * What the account details screen (app.ui2.ContinueScreen / AccountDetails) reads: a header image
 * and the feature rows, title, description, an extra info line while [isLoading], and a caption.
 */
interface ViewState {
    val content: Content
    val title: String
    val description: String
    val isLoading: Boolean
    val caption: String

    interface Content {
        val imageRes: Int
        val items: List<RewardOption>
    }
}
