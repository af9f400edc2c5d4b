/*
 * Converts PayoutLimitsResponse to and from a JSON object with two required integer fields,
 * daily_limit and period_limit. fromJson matches each key to its index in the options table. It
 * reads both values through one shared Long adapter and builds the object only after the closing
 * brace. toJson writes both keys in a fixed order. A JSON null, a missing key or a null object
 * throws instead of yielding a value.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

class PayoutLimitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PayoutLimitsResponse>() {
    /**
     * Positions in this table are what the when branches in fromJson match on: 0 is daily_limit, 1
     * is period_limit.
     */
    private val options: Options = Options.of("daily_limit", "period_limit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "dailyLimit")

    /**
     * The capacity of 42 is the exact output length: 21 characters of prefix, 20 of type name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PayoutLimitsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PayoutLimitsResponse {
        var dailyLimit: Long? = null
        var periodLimit: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dailyLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyLimit",
                            "daily_limit", reader)
                }

                1 -> {
                    periodLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periodLimit",
                            "period_limit", reader)
                }

                -1 -> {
                    // Unknown keys are consumed along with their values so the loop can continue,
                    // and a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayoutLimitsResponse(
                dailyLimit = dailyLimit ?: throw Util.missingProperty("dailyLimit", "daily_limit", reader),
                periodLimit = periodLimit ?: throw Util.missingProperty("periodLimit", "period_limit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayoutLimitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daily_limit")
        longAdapter.toJson(writer, value.dailyLimit)
        writer.name("period_limit")
        longAdapter.toJson(writer, value.periodLimit)
        writer.endObject()
    }
}
