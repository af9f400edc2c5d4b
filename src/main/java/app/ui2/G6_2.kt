package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/** Compose's rememberSaveable as the shrunk build names it (RewardOffersKt: the map's camera state). */
object G6_2 {
    /**
     * rememberSaveable(*inputs, saver = saver, init = init), run with the caller's composer (a
     * composable lambda invoked as (Composer, Int) -> Unit hands the value out); the key is left to
     * its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        var value: Any? = null
        val block: @Composable () -> Unit = {
            value = rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any)
        }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
        return value
    }
}
