/*
 * Reads and writes DisputeBalanceResponse as a JSON object whose "total_amount" member holds an
 * integer, using Moshi's primitive Int adapter. fromJson skips unknown keys, keeps the last value
 * if "total_amount" repeats, and throws if the value is null or never appears, since the property
 * has no default. toJson rejects a null value and writes the single member.
 */
package com.alleria.networking.impl.manager.disputes.model

import util.StringFormatter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DisputeBalanceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DisputeBalanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_amount")
    private val totalAmountAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, setOf(),
            "totalAmount")

    override fun fromJson(reader: JsonReader): DisputeBalanceResponse {
        // Nullable holder so that absence can be told apart from a value that was read; it stays
        // null until the key is seen.
        var totalAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
                            "total_amount", reader)
                }
            }
        }

        reader.endObject()
        // A missing key ends here with a missingProperty error; for example, {"other":1} fails
        // after the unknown key is skipped.
        return DisputeBalanceResponse(
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount",
                        "total_amount", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: DisputeBalanceResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("total_amount")
        totalAmountAdapter.toJson(writer, value_.totalAmount)

        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(44,
            "GeneratedJsonAdapter(DisputeBalanceResponse)"
            )
}
