package app.rewards.history

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem

/**
 * A year's rewards history as app.coroutine.ScreenContent's last branch calls it, with an explicit
 * composer: history(items, composer, changed). Each item is a RewardsHistoryDetailedItem row; the
 * caller passes no handler, so a tap on a row does nothing here.
 */
object RewardsHistoryKt {
    @JvmStatic
    fun history(items: List<*>?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                items?.forEach { item -> renderDetailedItem(item as RewardsHistoryDetailedItem) {} }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
