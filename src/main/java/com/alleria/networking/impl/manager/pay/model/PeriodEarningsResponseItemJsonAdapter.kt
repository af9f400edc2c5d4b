/*
 * Converts PeriodEarningsResponseItem to and from a JSON object holding a date_earned string and
 * an amount integer. fromJson accepts the keys in any order, matching each to its index in the
 * options table, and builds the item once the object closes. toJson writes the two keys in a fixed
 * order. Both fields are required and non-null, so a missing key or a JSON null throws an
 * exception naming both the Kotlin and the JSON name.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class PeriodEarningsResponseItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<PeriodEarningsResponseItem>() {
    private val options: Options = Options.of("date_earned", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "dateEarned")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amount")

    /**
     * The capacity of 48 is the exact output length: 21 for the prefix, 26 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PeriodEarningsResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PeriodEarningsResponseItem {
        var dateEarned: String? = null
        var amount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateEarned = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dateEarned", "date_earned", reader)
                }

                1 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // object are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read, so a repeated key
        // keeps its last value.
        return PeriodEarningsResponseItem(
                dateEarned = dateEarned ?: throw Util.missingProperty("dateEarned", "date_earned", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PeriodEarningsResponseItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_earned")
        stringAdapter.toJson(writer, value.dateEarned)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
