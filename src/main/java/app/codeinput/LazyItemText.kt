/*
 * Renders one list item as centred BodyText. The text is the item at index, cast to String,
 * coloured activeColor when index equals selectedIndex and inactiveColor otherwise. LazyRowContent
 * uses a LazyItemText as the item content for every row.
 */
package app.codeinput

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui3.BodyText

class LazyItemText(
    val items: List<*>,
    val selectedIndex: Int,
    val activeColor: Long,
    val inactiveColor: Long
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            val item = items[index] as String
            val modifier = Modifier.semantics(properties = NoOpSemantics)
            val color = if (index == selectedIndex) activeColor else inactiveColor
            BodyText(item, modifier, Color(color.toULong()), TextAlign.Center)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
