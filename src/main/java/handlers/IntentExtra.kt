package handlers

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Intent extra read and written as a property under [key]: [kind] 0 holds a Boolean (false when
 * absent), any other kind a String (null when absent).
 */
class IntentExtra<T>(private val key: String, private val kind: Int) : ReadWriteProperty<Intent, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Intent, property: KProperty<*>): T = when (kind) {
        0 -> thisRef.getBooleanExtra(key, false)
        else -> thisRef.getStringExtra(key)
    } as T

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: T) {
        when (kind) {
            0 -> thisRef.putExtra(key, value as Boolean)
            else -> thisRef.putExtra(key, value as String?)
        }
    }
}
