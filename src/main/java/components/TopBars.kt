package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Top bars in the compiled form RewardOffersKt calls them. */
object TopBars {
    /**
     * A 56dp bar: [title] (a composable lambda) fills the start, [actions] (a composable lambda over
     * the bar's row, or null) sits at the end.
     */
    @Suppress("UNCHECKED_CAST")
    fun TopBar(
        title: Any,
        modifier: Modifier?,
        navigationIcon: Any?,
        p3: Any?,
        actions: Any?,
        p5: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            Row((modifier ?: Modifier).fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    (title as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
                }
                // A remembered composable lambda is also a Function2, which a Kotlin cast to a
                // three-argument function type rejects; it is called through its own interface.
                if (actions is ComposableLambda) actions.invoke(this, currentComposer, 0)
                else (actions as Function3<RowScope, Composer, Int, Unit>?)?.invoke(this, currentComposer, 0)
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
