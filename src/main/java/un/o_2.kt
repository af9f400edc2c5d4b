package un

import kotlin.reflect.KProperty

/** An R8 class with a delegated map property: the delegate [j], its property [n] (slot 0). */
abstract class o_2 {
    abstract val j: Any?

    companion object {
        @JvmField
        val n: Array<KProperty<*>?> = arrayOfNulls(1)
    }
}
