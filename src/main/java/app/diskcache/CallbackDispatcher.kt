package app.diskcache

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.history.RewardsHistoryContent
import app.rewards.history.renderDetailedItem
import app.ui3.TitleText
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/**
 * The items of a lazy list, selected by [kind]; [target] is what the list shows and [callback]
 * gets its rows' actions. Kind 17: a year of the rewards history (RewardsHistoryContent), its
 * year as the header and a row per month (renderDetailedItem). Other kinds throw.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val callback: (Any?) -> Unit
) : (Any?) -> Unit {

    /** [p1] is the LazyListScope the items are added to. */
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        when (kind) {
            17 -> {
                val content = target as RewardsHistoryContent
                scope.item { TitleText(content.header, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) }
                scope.items(content.items) { item -> renderDetailedItem(item as RewardsHistoryDetailedItem, callback) }
            }
            else -> throw IllegalArgumentException("No list content for kind $kind")
        }
    }
}
