/*
 * Turns a JSON object into a FenreRelTokenRequest and back, using one Moshi adapter per value type
 * and a fixed list of snake_case keys. fromJson reads keys in any order into local variables and
 * skips unknown ones. For each defaulted field it sees, it clears a bit in an int mask. After the
 * object closes, it calls the primary constructor when all three defaulted fields were present.
 * Otherwise it calls the Kotlin defaults constructor, which it finds by reflection and caches in a
 * volatile field. toJson writes all six keys in one fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Reads and writes FenreRelTokenRequest using the snake_case keys below. The last three
 * constructor parameters have defaults, and a bit mask tracks them while reading.
 */
internal class FenreRelTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FenreRelTokenRequest>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the when branches in
     * fromJson: 0 is products and 5 is same_day_microdeposits_enabled, while -1 means the key is
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "products", "android_package_name", "client_name", "connection_id",
            "automated_microdeposits_enabled", "same_day_microdeposits_enabled",
        )
    /**
     * The element type is passed through Types because a List<String> class literal does not exist
     * on the JVM.
     */
    private val productsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "products")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "androidPackageName")
    /**
     * Built for the boxed Long, so connection_id may hold a JSON null, which fromJson keeps as a
     * null connectionId instead of throwing.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "connectionId")
    /**
     * Primitive boolean adapter shared by both microdeposit flags; a JSON null under either key is
     * rejected in fromJson with unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAutomatedMicroDepositsEnabled")

    @Volatile
    private var constructorCache: Constructor<FenreRelTokenRequest>? = null

    /**
     * A key seen twice keeps its last value. An explicit JSON null for a required key throws
     * unexpectedNull while reading, but a key never seen throws missingProperty only after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): FenreRelTokenRequest? {
        var products: List<String>? = null
        var androidPackageName: String? = null
        var clientName: String? = null
        var connectionId: Long? = null
        // The flags start as false so the non-null assertions and the reflective call always have
        // a value; when a flag key is absent its bit stays set and the class default replaces this
        // false.
        var isAutomatedMicroDepositsEnabled: Boolean? = false
        var isSameDayMicroDepositsEnabled: Boolean? = false
        // -1 sets every bit, so every parameter counts as defaulted until read; bits valued 8, 16
        // and 32 sit at positions 3, 4 and 5, the places of connectionId and the two flags.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    products = productsAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "products",
                            "products",
                            reader
                        )
                }

                1 -> {
                    androidPackageName = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "androidPackageName",
                            "android_package_name",
                            reader
                        )
                }

                2 -> {
                    clientName = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "clientName",
                            "client_name",
                            reader
                        )
                }

                3 -> {
                    connectionId = longAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as given and replaces the default.
                    mask = mask and 8.inv()
                }

                4 -> {
                    isAutomatedMicroDepositsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "isAutomatedMicroDepositsEnabled",
                            "automated_microdeposits_enabled",
                            reader
                        )
                    mask = mask and 16.inv()

                }

                5 -> {
                    isSameDayMicroDepositsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "isSameDayMicroDepositsEnabled",
                            "same_day_microdeposits_enabled",
                            reader
                        )
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // -57 is -1 minus 56 (8 + 16 + 32), so this branch runs only when all three defaulted keys
        // appeared, e.g. JSON with all six keys.
        if (mask == -57) {
            return FenreRelTokenRequest(
                products ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "products",
                    "products",
                    reader
                ),
                androidPackageName
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "androidPackageName",
                        "android_package_name",
                        reader
                    ),
                clientName
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "clientName",
                        "client_name",
                        reader
                    ),
                connectionId,
                isAutomatedMicroDepositsEnabled!!,
                isSameDayMicroDepositsEnabled!!,
            )
        } else {
            // With only connection_id among the defaulted keys, mask is -1 - 8 = -9; bits 16 and
            // 32 stay set, so both flags take their declared defaults.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<FenreRelTokenRequest> =
                this.constructorCache ?: run {
                    // The six declared types are followed by the int mask and Moshi's
                    // DEFAULT_CONSTRUCTOR_MARKER type, matching Kotlin's synthetic defaults
                    // constructor.
                    val constructor: Constructor<FenreRelTokenRequest> =
                        FenreRelTokenRequest::class.java.getDeclaredConstructor(
                            List::class.java, String::class.java,
                            String::class.java, Long::class.javaObjectType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    this.constructorCache = constructor
                    constructor
                }
            // Required values are still checked for absence before the reflective call; the
            // trailing null fills the marker parameter.
            val result: FenreRelTokenRequest = localConstructor.newInstance(
                products ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "products",
                    "products",
                    reader
                ),
                androidPackageName
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "androidPackageName",
                        "android_package_name",
                        reader
                    ),
                clientName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "clientName",
                    "client_name",
                    reader
                ),
                connectionId,
                isAutomatedMicroDepositsEnabled,
                isSameDayMicroDepositsEnabled,
                mask,
                null,
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: FenreRelTokenRequest?) {
        // Null is rejected rather than written; an adapter wrapped with nullSafe() is needed for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("android_package_name")
        stringAdapter.toJson(writer, value.androidPackageName)
        writer.name("client_name")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("connection_id")
        longAdapter.toJson(writer, value.connectionId)
        writer.name("automated_microdeposits_enabled")
        booleanAdapter.toJson(writer, value.isAutomatedMicroDepositsEnabled)
        writer.name("same_day_microdeposits_enabled")
        booleanAdapter.toJson(writer, value.isSameDayMicroDepositsEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FenreRelTokenRequest").append(')')
    }
}
