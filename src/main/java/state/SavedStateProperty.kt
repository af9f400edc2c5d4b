package state

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of a [SavedStateHandle] kept under the property's name; [default] until one is set.
 */
class SavedStateProperty<T>(private val default: T) : ReadWriteProperty<SavedStateHandle, T> {
    override fun getValue(thisRef: SavedStateHandle, property: KProperty<*>): T =
        thisRef.get<T>(property.name) ?: default

    override fun setValue(thisRef: SavedStateHandle, property: KProperty<*>, value: T) {
        thisRef[property.name] = value
    }
}
