package blocks

import androidx.compose.runtime.Composer
import app.rewards.DefaultOverlayContent

/**
 * Composable content that captures nothing, selected by [kind]; kind 29 is the card activation
 * coordinator's overlay (CardActivationDefaults): the coordinators' default loading overlay (DefaultOverlayContent).
 */
class ComposableBlock(val kind: Int) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        (DefaultOverlayContent as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
    }
}
