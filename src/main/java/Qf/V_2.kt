package Qf

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object V_2 {
    /** The value of a delegated [property], read through its [delegate]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(delegate: Any?, property: KProperty<*>?): Any? =
        (delegate as ReadOnlyProperty<Any?, Any?>).getValue(null, property!!)
}
