package app.rewards.earned

import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/**
 * A row's click handler, selected by [kind]: kind 1 is a rewards history month row, which hands
 * its [item] to [onAction] (CallbackAdapter kind 28 turns it into MonthRowClicked). Other kinds throw.
 */
class ItemClickCallback(
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val item: Any?,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> onAction(item as RewardsHistoryDetailedItem)
            else -> throw IllegalArgumentException("No click handler for kind $kind")
        }
    }
}
