/*
 * Reads and writes RemoveLocationRequest with the keys user_id, location_id and block. fromJson
 * collects the three values and throws if either id is missing or any value is a JSON null. It
 * uses an int mask to note whether block was present. When it was, fromJson calls the primary
 * constructor. When it was not, fromJson looks up the Kotlin defaults constructor by reflection
 * once, caches it in a volatile field and calls it, so block gets its declared default.
 */
package com.alleria.networking.impl.manager.proto.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class RemoveLocationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveLocationRequest>() {
    /**
     * Positions here are the indexes selectName returns: 0 for user_id, 1 for location_id and 2
     * for block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "location_id", "block")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "block")

    /**
     * Filled on the first call that needs the defaults constructor and reused after that; threads
     * racing here at most look it up twice.
     */
    @Volatile
    private var constructorCache: Constructor<RemoveLocationRequest>? = null

    override fun fromJson(reader: JsonReader): RemoveLocationRequest? {
        var userId: String? = null
        var locationId: String? = null
        // Starts as false so block!! and the reflective call always have a value; a read never
        // leaves it null, because a JSON null throws.
        var block: Boolean? = false
        // -1 marks every parameter as defaulted; the bit valued 4 is position 2, block, the only
        // parameter with a default.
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
                    userId = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "userId",
                            "user_id",
                            reader
                        )
                }

                1 -> {
                    locationId = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "locationId",
                            "location_id",
                            reader
                        )
                }

                2 -> {
                    block = booleanAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "block",
                            "block",
                            reader
                        )
                    // Assigned rather than masked, since only one parameter has a default:
                    // 0xfffffffb is -1 with the 4 bit cleared, that is -5.
                    mask = 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // True only when the JSON had a block key, so the plain constructor receives the parsed
        // value.
        if (mask == 0xfffffffb.toInt()) {
            return RemoveLocationRequest(
                userId ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "userId",
                    "user_id",
                    reader
                ),
                locationId
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "locationId",
                        "location_id",
                        reader
                    ),
                block!!,
            )
        } else {
            // Reached when block was absent: an object holding only user_id and location_id leaves
            // mask at -1, so the 4 bit stays set and block takes its default.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RemoveLocationRequest> =
                this.constructorCache ?: run {
                    // Signature of the synthetic defaults constructor: the three declared types,
                    // then the int mask, then Moshi's marker type, which is filled with null
                    // below.
                    val constructor: Constructor<RemoveLocationRequest> =
                        RemoveLocationRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    this.constructorCache = constructor
                    constructor
                }
            val result: RemoveLocationRequest = localConstructor.newInstance(
                userId ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "userId",
                    "user_id",
                    reader
                ),
                locationId
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "locationId",
                        "location_id",
                        reader
                    ),
                block,
                mask,
                null,
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoveLocationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, block included even when it holds its default.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("block")
        booleanAdapter.toJson(writer, value.block)
        writer.endObject()
    }

    /**
     * 43 is just the builder's initial buffer size; the result reads
     * GeneratedJsonAdapter(RemoveLocationRequest).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RemoveLocationRequest").append(')')
    }
}
