package blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import overlays.LoadingOverlay

/**
 * Composable content that captures nothing, selected by [kind]; kind 29 is the card activation
 * coordinator's overlay (CardActivationDefaults): the loading overlay that coordinators show.
 */
class ComposableBlock(val kind: Int) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val overlay: @Composable () -> Unit = { LoadingOverlay(isVisible = true) }
        (overlay as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
    }
}
