package app.account.main

import androidx.compose.runtime.Composer

/**
 * Shared hash-code steps of the generated hashCode() methods, and the composite-key-hash update that
 * every inlined layout node performs.
 */
object HashCombiner {

    /** One data-class step for an int field: (field + previous) * multiplier. */
    @JvmStatic
    fun combine(field: Int, previous: Int, multiplier: Int): Int = (field + previous) * multiplier

    /** One data-class step for a long field. */
    @JvmStatic
    fun combine(field: Long, previous: Int, multiplier: Int): Int = (field.hashCode() + previous) * multiplier

    /** One data-class step for a boolean field: (previous + field) * multiplier. */
    @JvmStatic
    fun combine(previous: Int, multiplier: Int, field: Boolean): Int = (previous + field.hashCode()) * multiplier

    @JvmStatic
    fun mix(field: Int, previous: Int, multiplier: Int): Int = combine(field, previous, multiplier)

    @JvmStatic
    fun mixBoolean(previous: Int, multiplier: Int, field: Boolean): Int = combine(previous, multiplier, field)

    /** Remembers the new composite key hash and hands it to the node through [setter]. */
    @JvmStatic
    fun combine(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        combine(hash, composer, value, setter)

    @JvmStatic
    fun updateHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        combine(hash, composer, value, setter)

    @JvmStatic
    fun applyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        combine(hash, composer, value, setter)
}
