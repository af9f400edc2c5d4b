/*
 * Reads and writes TransferFeeResponse as an object with one required integer key, fee. fromJson
 * skips unknown keys, throws unexpectedNull when fee is JSON null and missingProperty when it is
 * absent, then builds the response. toJson writes the fee key back.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//noinspection ClassName
class TransferFeeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransferFeeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fee")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fee")

    override fun fromJson(reader: JsonReader): TransferFeeResponse {
        var fee: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 1. Skip the property name
                    reader.skipName()
                    // 2. Skip the property value
                    reader.skipValue()
                }

                0 -> {
                    // A repeated fee key keeps its last value. A JSON null throws here rather than
                    // at the check after the loop.
                    fee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fee", "fee", reader
                    )
                }
            }
        }
        reader.endObject()

        // Reached with fee null only when no fee key appeared, for example on {}.
        if (fee == null) throw Util.missingProperty("fee", "fee", reader)

        return TransferFeeResponse(fee)
    }

    override fun toJson(writer: JsonWriter, value: TransferFeeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, value.fee)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransferFeeResponse)"
}
