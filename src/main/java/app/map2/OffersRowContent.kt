/*
 * A function object whose behaviour depends on which constructor built it. The items-first
 * constructor gives mode 0, which fills a lazy row. The onClick-first constructor gives mode 1,
 * which turns an index into a click on the matching item.
 */
package app.map2

import androidx.compose.foundation.lazy.LazyListScope
import app.rows.RowItemContent
import app.rows.RowItemKey
import kotlinx.collections.immutable.ImmutableList as ItemList

class OffersRowContent : Function1<Any?, Unit> {
    // 0: fills a LazyRow with the items; 1: passes the item at the given index to onClick
    private val mode: Int
    private val onClick: (Any?) -> Unit
    private val items: ItemList<Any?>

    /**
     * Only the argument order chooses the mode; the same two values in the other order give mode
     * 0.
     */
    constructor(onClick: (Any?) -> Unit, items: ItemList<Any?>) {
        mode = 1
        this.onClick = onClick
        this.items = items
    }

    constructor(items: ItemList<Any?>, onClick: (Any?) -> Unit) {
        mode = 0
        this.items = items
        this.onClick = onClick
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as LazyListScope
                // The leading and trailing slots frame the item entries, so the row holds
                // items.size plus two entries.
                scope.item(content = OffersRowItems.leading)
                scope.items(
                    count = items.size,
                    key = RowItemKey(12, items),
                    itemContent = I0.d_2(RowItemContent(items, onClick, 6), -632812321, true)
                )
                scope.item(content = OffersRowItems.trailing)
            }
            else -> {
                // An index outside the list throws instead of clicking nothing.
                val index = p1 as Int
                val item = items[index]
                onClick(item)
            }
        }
    }
}
