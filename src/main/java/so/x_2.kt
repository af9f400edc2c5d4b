package so

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines builders as the shrunk build names them (the default-argument bridge of launch). */
object x_2 {
    /**
     * scope.launch(context, start, block) with the defaults of launch: bit 0 of mask leaves the context
     * out, bit 1 the start.
     */
    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
    }
}
