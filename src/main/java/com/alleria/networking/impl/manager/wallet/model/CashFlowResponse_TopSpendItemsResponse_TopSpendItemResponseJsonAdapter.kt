/*
 * Reads and writes one top-spend entry, a JSON object with rank, category_value and amount, as
 * TopSpendItemResponse. fromJson collects the three values in nullable locals during a single
 * pass, then requires each of them. A JSON null or a missing key therefore fails with a Moshi
 * exception that names both the Kotlin property and the JSON key. toJson writes the keys in a
 * fixed order. One Int adapter is shared by rank and amount.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.alleria.networking.impl.manager.wallet.model.CashFlowResponse.TopSpendItemsResponse.TopSpendItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CashFlowResponse_TopSpendItemsResponse_TopSpendItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopSpendItemResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rank",
            "category_value",
            "amount",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "categoryValue")

    override fun fromJson(reader: JsonReader): TopSpendItemResponse {
        var rank: Int? = null
        var categoryValue: String? = null
        // Filled from the amount key; because the Kotlin name differs from the JSON name, the
        // errors below pass both.
        var amountInCents: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Rejects a JSON null; the reader also refuses a number with a fraction or one
                    // outside the Int range.
                    rank = intAdapter.fromJson(reader) ?: throw unexpectedNull("rank", "rank", reader)
                }

                1 -> {
                    categoryValue =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "categoryValue",
                            "category_value",
                            reader
                        )
                }

                2 -> {
                    amountInCents =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "amountInCents",
                            "amount",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throw fires only for a key never seen; for example, {"rank":1,"amount":250}
        // fails with missingProperty for categoryValue/category_value.
        return TopSpendItemResponse(
            rank = rank ?: throw missingProperty("rank", "rank", reader),
            categoryValue = categoryValue ?: throw missingProperty("categoryValue", "category_value", reader),
            amountInCents = amountInCents ?: throw missingProperty("amountInCents", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TopSpendItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("category_value")
        stringAdapter.toJson(writer, value.categoryValue)
        writer.name("amount")
        intAdapter.toJson(writer, value.amountInCents)
        writer.endObject()
    }

    /**
     * 81 is the exact length: 21 for the prefix, 59 for the nested type name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(81) {
        append("GeneratedJsonAdapter(").append("CashFlowResponse.TopSpendItemsResponse.TopSpendItemResponse").append(
            ')'
        )
    }
}
