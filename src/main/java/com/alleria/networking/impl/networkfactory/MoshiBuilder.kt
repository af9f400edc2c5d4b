package com.alleria.networking.impl.networkfactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * [Moshi] [Moshi.Builder] translator.
 *
 * @param [builder] the [Moshi.Builder] being translated.
 */
class MoshiBuilder(private val builder: Moshi.Builder) {

    /**
     * Add the described entry to the builder.
     *
     * @param [type] the [Type] being described.
     * @param [jsonAdapter] the [JsonAdapter] to resolve [Type].
     */
    fun <T> add(type: Type, jsonAdapter: JsonAdapter<T>): MoshiBuilder = also {
        // Registers the adapter for this exact Type only; other types are not matched by it.
        builder.add(type, jsonAdapter)
    }

    /**
     * Add to the builder.
     *
     * @param [adapter] the [JsonAdapter.Factory] to add.
     */
    fun add(adapter: JsonAdapter.Factory): MoshiBuilder = also {
        builder.add(adapter)
    }

    /**
     * Add to the builder.
     *
     * @param [adapter] the json adapter to add.
     */
    fun add(adapter: Any): MoshiBuilder = also {
        // Moshi accepts an object whose methods carry @ToJson or @FromJson annotations here.
        builder.add(adapter)
    }

    /**
     * Add to the builder.
     *
     * @param [type] the [Enum]'s [KClass].
     * @param [fallbackValue] the value used for unknown entries.
     * @param [nullSafe] whether the adapter should handle null values.
     */
    fun <T : Enum<T>> addEnum(type: KClass<T>, fallbackValue: T?, nullSafe: Boolean = false): MoshiBuilder =
        also {
            builder.add(
                type.java,
                EnumJsonAdapter.create(type.java).withUnknownFallback(fallbackValue).let {
                    // The nullSafe wrapper handles JSON null before the enum adapter sees it.
                    if (nullSafe) it.nullSafe() else it
                }
            )
        }
}
