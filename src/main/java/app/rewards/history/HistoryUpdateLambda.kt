package app.rewards.history

import kotlinx.collections.immutable.toImmutableList
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/**
 * View state update that keeps only history items with a positive amount and keeps the
 * current title info and flag.
 */
class HistoryUpdateLambda(
    @JvmField val headerValue: Int,
    @JvmField val items: List<*>
) : (Any?) -> Any? {

    /**
     * state must be a RewardsHistoryViewState, or the cast throws. Only the content is replaced;
     * titleInfo and showClose carry over.
     */
    override fun invoke(state: Any?): Any? {
        val viewState = state as RewardsHistoryViewState
        // The header is the plain decimal form, for example 250 becomes "250" and -3 becomes "-3".
        val header = headerValue.toString()
        val list = ArrayList<Any?>()
        for (item in items) {
            // Items with zero or negative amounts are dropped. An empty items list, or one with no
            // positive amounts, yields empty content. An element that is not a
            // RewardsHistoryDetailedItem throws.
            if ((item as RewardsHistoryDetailedItem).totalUserRewards > 0) {
                list.add(item)
            }
        }
        // The filtered list is built fresh on every call, so the old content's items are never
        // kept.
        val immutableItems = list.toImmutableList()
        val content = RewardsHistoryContent(header, immutableItems)
        return viewState.copy(content = content)
    }
}
