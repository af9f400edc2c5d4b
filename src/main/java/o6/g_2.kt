package o6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import overlays.LoadingOverlay

/**
 * The loading overlay in the compiled call form of the decompiled composables (composer, changed
 * bits, defaults mask last: 1 = modifier, 2 = loading flag, 4 = third argument not given). Callers pass
 * (modifier, state.isLoading, null); a call that leaves the flag out shows the overlay.
 */
object g_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun i(modifier: Modifier?, isLoading: Boolean, third: Any?, composer: Composer, changed: Int, defaults: Int) {
        val m = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        val visible = if (defaults and 2 != 0) true else isLoading
        val content: @Composable () -> Unit = { LoadingOverlay(isVisible = visible, modifier = m) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
