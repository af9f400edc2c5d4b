/*
 * Reads and writes a currency conversion object for Moshi with three optional keys: rate and fee
 * as boxed doubles and currency_code as a string. fromJson never fails on a missing or null field,
 * only on malformed JSON or a value of the wrong type, and toJson writes the three keys in a fixed
 * order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrencyConversionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyConversionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rate", "fee", "currency_code")
    /**
     * Shared by rate and fee; javaObjectType makes it the boxed Double adapter, so null is
     * allowed.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "rate")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")

    override fun fromJson(reader: JsonReader): CurrencyConversionResponse {
        var rate: Double? = null
        var fee: Double? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Reading {} leaves all three null, the same as explicit nulls; {"rate":1.08}
                // gives rate 1.08, fee null and currencyCode null.
                0 -> rate = nullableDoubleAdapter.fromJson(reader)
                1 -> fee = nullableDoubleAdapter.fromJson(reader)
                2 -> currencyCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Positional arguments: rate, fee, currencyCode match the constructor's order.
        return CurrencyConversionResponse(rate, fee, currencyCode)
    }

    override fun toJson(writer: JsonWriter, value: CurrencyConversionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value.rate)
        writer.name("fee")
        nullableDoubleAdapter.toJson(writer, value.fee)
        writer.name("currency_code")
        nullableStringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrencyConversionResponse)"
}
