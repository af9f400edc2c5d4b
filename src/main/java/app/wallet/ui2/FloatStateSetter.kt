package app.wallet.ui2

import androidx.compose.runtime.State as i1_2
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

/** Passes the current float value of [state] to the receiver; both modes do the same. */
class FloatStateSetter(
    @JvmField val state: i1_2<*>,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            // The state value must be a Number. It is narrowed to Float, so a Double loses
            // precision.
            0 -> (p1 as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            else -> (p1 as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
        }
    }
}
