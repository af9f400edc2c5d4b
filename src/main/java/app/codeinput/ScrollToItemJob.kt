/*
 * Passes scrollToItem the index beside targetIndex, capped at items.lastIndex.
 */
package app.codeinput

import app.codeinput.scrollToItem as scrollToIndex
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyListState

// Scrolls one item back (direction 0) or forward (any other direction)
suspend fun ScrollToItemJob(
    direction: Int,
    listState: LazyListState,
    targetIndex: Int,
    items: ImmutableList<*>
) {
    if (direction == 0) {
        scrollToIndex(listState, (targetIndex - 1).coerceAtMost(items.lastIndex))
    } else {
        // With 5 items and targetIndex 4, direction 1 asks for 5, which the cap turns into 4.
        scrollToIndex(listState, (targetIndex + 1).coerceAtMost(items.lastIndex))
    }
}
