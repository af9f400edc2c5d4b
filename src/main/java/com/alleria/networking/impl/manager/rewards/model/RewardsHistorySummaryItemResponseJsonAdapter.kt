/*
 * Converts RewardsHistorySummaryItemResponse to and from a two-key JSON object, using Moshi string
 * and int adapters obtained at construction. fromJson reads keys in any order and skips unknown
 * ones. It rejects an explicit null at once but reports an absent key only after the object is
 * closed. toJson always writes both keys, year_month first.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RewardsHistorySummaryItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardsHistorySummaryItemResponse>() {
    /**
     * selectName returns 0 for year_month and 1 for total_user_commission, matching the branches
     * below.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "year_month",
            "total_user_commission",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "yearMonth")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUserCommission")

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardsHistorySummaryItemResponse"})"

    override fun fromJson(reader: JsonReader): RewardsHistorySummaryItemResponse {
        var yearMonth: String? = null
        var totalUserCommission: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> yearMonth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("yearMonth", "year_month", reader)

                // A repeated key overwrites the earlier value, so the last total_user_commission
                // in the object wins.
                1 -> totalUserCommission = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalUserCommission", "total_user_commission", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is consumed whole, even when it is a nested object, before
                    // the next key is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: input holding only year_month leaves totalUserCommission null. missingProperty
        // then throws, naming both totalUserCommission and total_user_commission.
        return RewardsHistorySummaryItemResponse(
            yearMonth = yearMonth ?: throw missingProperty("yearMonth", "year_month", reader),
            totalUserCommission = totalUserCommission ?: throw missingProperty("totalUserCommission", "total_user_commission", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsHistorySummaryItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("year_month")
        stringAdapter.toJson(writer, value_.yearMonth)
        writer.name("total_user_commission")
        intAdapter.toJson(writer, value_.totalUserCommission)
        writer.endObject()
    }
}
