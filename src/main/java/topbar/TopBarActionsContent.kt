package topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * The actions slot of a top bar, as a composable lambda over the bar's row. Kind 17 (the rewards
 * landing): no action of the landing's view model fits a top bar button, so the slot stays empty.
 */
class TopBarActionsContent(
    private val onAction: (Any?) -> Unit,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            17 -> Unit
            else -> throw IllegalArgumentException("No top bar actions for kind $kind")
        }
    }
}
