/*
 * Converts between a JSON object holding one daily_remaining_avg integer and
 * CashFlowResponse.BalanceResponse using Moshi. fromJson walks the object once and keeps the value
 * in a local until the closing brace, then builds the result. toJson writes the same single key
 * back. Both directions share intAdapter, which is obtained once from the Moshi instance given to
 * the constructor.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CashFlowResponse_BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CashFlowResponse.BalanceResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "daily_remaining_avg",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dailyRemainingAverageInCents")

    override fun fromJson(reader: JsonReader): CashFlowResponse.BalanceResponse {
        // Stays null until the key is seen, so a null after the loop means the key was absent and
        // missingProperty is thrown.
        var dailyRemainingAverageInCents: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for any other key; if a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    dailyRemainingAverageInCents =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "dailyRemainingAverageInCents",
                            "daily_remaining_avg",
                            reader
                        )
                }

                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are skipped,
                    // so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CashFlowResponse.BalanceResponse(
            dailyRemainingAverageInCents =
                dailyRemainingAverageInCents ?: throw missingProperty(
                    "dailyRemainingAverageInCents",
                    "daily_remaining_avg",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CashFlowResponse.BalanceResponse?) {
        if (value == null) {
            // Only a non-null value can be written; callers that want JSON null must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("daily_remaining_avg")
        intAdapter.toJson(writer, value.dailyRemainingAverageInCents)
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact result length: 21 characters of prefix, 32 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CashFlowResponse.BalanceResponse").append(')')
    }
}
