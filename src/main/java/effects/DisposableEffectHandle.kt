package effects

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a DisposableEffect undoes when it leaves the composition. [kind] 0: [first] is a View and
 * [second] the global-layout listener registered on its tree, which is removed. [kind] 1: [first]
 * is a callback that gets [second] (the state the effect watched) once more on disposal.
 */
class DisposableEffectHandle(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> (first as View).viewTreeObserver
                .removeOnGlobalLayoutListener(second as ViewTreeObserver.OnGlobalLayoutListener)
            else -> (first as (Any?) -> Any?).invoke(second)
        }
    }
}
