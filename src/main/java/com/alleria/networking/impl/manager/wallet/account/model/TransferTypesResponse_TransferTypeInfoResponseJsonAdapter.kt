/*
 * Converts TransferTypeInfoResponse to and from a JSON object with limit, limit_reason and speed
 * keys. One int adapter handles limit, and one string adapter is shared by both text fields.
 * Reading accepts any key order, skips unknown keys, fills nullable locals, and builds the object
 * after endObject. Writing emits the three keys in a fixed order. A null JSON value or an absent
 * key throws instead of yielding defaults.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferTypesResponse_TransferTypeInfoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<TransferTypesResponse.TransferTypeInfoResponse>() {
    /**
     * selectName maps limit to 0, limit_reason to 1, speed to 2, and unknown keys to -1, matching
     * the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("limit", "limit_reason", "speed")

    /**
     * Looked up for the primitive int class, and its result still passes the null check in
     * fromJson before use.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "limit")

    /**
     * Shared by limitReason and speed, although the name given at lookup is limitReason alone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "limitReason")

    override fun fromJson(reader: JsonReader): TransferTypesResponse.TransferTypeInfoResponse {
        var limit: Int? = null
        var limitReason: String? = null
        var speed: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    limit = intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader)
                    }
                }
                // For example, {"limit":500,"limit_reason":null} stops here with an
                // unexpected-null error, before speed is ever looked at.
                1 -> {
                    limitReason = stringAdapter.fromJson(reader)
                    if (limitReason == null) {
                        throw Util.unexpectedNull("limitReason", "limit_reason", reader)
                    }
                }
                2 -> {
                    speed = stringAdapter.fromJson(reader)
                    if (speed == null) {
                        throw Util.unexpectedNull("speed", "speed", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"limit":500,"speed":"x"} gets this far and then throws
        // missingProperty for limit_reason.
        return TransferTypesResponse.TransferTypeInfoResponse(
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                limitReason ?: throw Util.missingProperty("limitReason", "limit_reason", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransferTypesResponse.TransferTypeInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("limit_reason")
        stringAdapter.toJson(writer, value.limitReason)
        writer.name("speed")
        stringAdapter.toJson(writer, value.speed)
        writer.endObject()
    }

    /**
     * Capacity 68 equals 21 for the prefix, 46 for the dotted nested-class name, and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("TransferTypesResponse.TransferTypeInfoResponse").append(')')
    }
}
