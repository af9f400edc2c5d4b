package X4

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Code the shrunk build outlined from the app into one holder: the composite-key-hash update of an
 * inlined Layout, and the steps of data-class hashCode/toString bodies.
 */
object v_2 {
    /** Stores the new key hash and hands it to the node through setter (Updater.set of SetCompositeKeyHash). */
    @JvmStatic
    fun s(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Any?.(Int) -> Unit)
    }

    /** One hashCode step for a Long field: (acc + hash) * multiplier. */
    @JvmStatic
    fun h(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** One hashCode step for a Float field. */
    @JvmStatic
    fun c(value: Float, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** One hashCode step for a Boolean field. */
    @JvmStatic
    fun f(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** Appends four pieces to builder. */
    @JvmStatic
    fun w(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /** Appends four pieces to builder and returns the whole text. */
    @JvmStatic
    fun n(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        w(builder, a, b, c, d)
        return builder.toString()
    }

    /** Appends a packed colour as Color.toString() does, then the label of the next field. */
    @JvmStatic
    fun t(color: Long, label: String?, builder: StringBuilder) {
        builder.append(Color(color.toULong()).toString())
        builder.append(label)
    }
}
