package app.core.repository

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.zalrotec.AtmFilterType
import app.zalrotec.FeatureChip
import app.zalrotec.filterItemToggleHandler

/**
 * The content type of a list row, for LazyListScope.items(count, key, contentType, ...), read from
 * [items] at the row's index: the lists that build it (the ATM filter list, kind 4; the code
 * input's row, kind 18) give every row the default content type, null.
 */
class FeatureListItems(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/**
 * The row content of LazyListScope.items(count, ...), called with an explicit composer. Kind 2 is
 * the ATM locator's filter list: the chip of the filter at the index, whose check change is handed
 * to [onEvent] as a FilterItemToggled event.
 */
class FeatureListContent(
    private val features: List<AtmFilterType>,
    private val onEvent: (Any) -> Unit,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val feature = features[index]
        val content: @Composable () -> Unit = {
            FeatureChip(feature, filterItemToggleHandler { onEvent(it) })
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
