/*
 * Fills a LazyListScope with one entry per element of items, each drawn by the same LazyItemText
 * through a composable lambda instance.
 */
package app.codeinput

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.core.repository.FeatureListItems
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.lazy.LazyListScope

class LazyRowContent(
    val items: ImmutableList<*>,
    val selectedIndex: Int,
    val activeColor: Long,
    val inactiveColor: Long
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // items must also be a Collection, or this cast throws.
        val count = (items as Collection<*>).size
        // Arguments follow LazyListScope.items: count, a null key, FeatureListItems(18, items) in
        // the contentType slot, then the item content. A count of 0 adds no entries.
        scope.items(
            count,
            null,
            FeatureListItems(18, items),
            composableLambdaInstance(
                -1091073711,
                true,
                LazyItemText(
                    items = items,
                    selectedIndex = selectedIndex,
                    activeColor = activeColor,
                    inactiveColor = inactiveColor
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
