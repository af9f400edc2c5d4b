/*
 * Reads and writes LorraNixRequest as a JSON object with two required string fields, using one
 * String adapter from the supplied Moshi for both. fromJson gathers values into nullable locals
 * while it scans the keys, then builds the request only when both are present. toJson writes
 * user_id and then transaction_id.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class LorraNixRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorraNixRequest>() {
    /**
     * Index 0 is user_id and index 1 is transaction_id; the when branches below rely on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "transaction_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): LorraNixRequest {
        var userId: String? = null
        var transactionId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> userId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "userId", "user_id", reader
                    )

                1 -> transactionId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "transactionId", "transaction_id", reader
                    )
            }
        }

        reader.endObject()
        // Key presence is checked only here. {"user_id": "a"} gets through the loop but throws
        // missingProperty for transaction_id.
        return LorraNixRequest(
            userId = userId ?: throw missingProperty("userId", "user_id", reader),
            transactionId = transactionId ?: throw missingProperty(
                "transactionId", "transaction_id", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: LorraNixRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("user_id")
            stringAdapter.toJson(writer, value_.userId)
            writer.name("transaction_id")
            stringAdapter.toJson(writer, value_.transactionId)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(LorraNixRequest)"
}
