package app.wallet.ui2

import Z.j0_2
import Z.l0_2
import kotlin.jvm.internal.Lambda

/**
 * Mode 0: true when the value differs from the transition's current state.
 * Modes 1 and 2: create the disposable result for the transition with kind 0 or 1.
 */
class ItemSelectorLambda(
    @JvmField val callback: j0_2,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // This compares with equals against the current value of callback.d, so null against
            // null gives false.
            0 -> p1 != callback.d.getValue()
            // Mode 1 uses kind 0, and every mode other than 0 and 1 uses kind 1.
            1 -> l0_2(callback, 0)
            else -> l0_2(callback, 1)
        }
    }
}
