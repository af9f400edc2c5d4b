package logdelegate

import app.logging.Logger2
import app.logging.LoggerTagDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A logger tagged with the enclosing class name (see LoggerTagDelegate). [kind] is the variant the
 * caller asks for; every variant hands out the same tagged logger.
 */
class LoggerDelegate(private val kind: Int) : ReadOnlyProperty<Any?, Logger2> {

    private val delegate = LoggerTagDelegate()

    override fun getValue(thisRef: Any?, property: KProperty<*>): Logger2 =
        delegate.getValue(thisRef, property)
}
