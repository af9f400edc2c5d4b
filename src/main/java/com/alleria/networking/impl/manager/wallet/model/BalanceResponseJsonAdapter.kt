/*
 * Converts BalanceResponse to and from JSON with Moshi. fromJson reads the three keys in any order
 * into nullable locals. It rejects explicit nulls while reading and absent keys afterwards, then
 * calls the primary constructor directly. With no defaulted properties, no mask or reflection is
 * needed, and toJson writes the same three keys back.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceResponse>() {

    /**
     * Indices 0 to 2 here map to the when branches below; a repeated key is read again, and its
     * later value replaces the earlier one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available_balance",
            "currency_code", "current_balance")

    /**
     * One primitive int adapter serves both amounts, since neither may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "availableBalanceInCents")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currencyCode")

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(BalanceResponse).
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BalanceResponse").append(')') }

    override fun fromJson(reader: JsonReader): BalanceResponse {
        reader.beginObject()

        var availableBalance: Int? = null
        var currencyCode: String? = null
        var currentBalance: Int? = null

        // Keys not in options give -1 and are skipped along with their values, so extra fields in
        // the reply are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    availableBalance = this.intAdapter.fromJson(reader)
                    if (availableBalance == null) {
                        val v = Util.unexpectedNull("availableBalanceInCents",
                                "available_balance", reader)
                        throw v
                    }
                }
                1 -> {
                    currencyCode = this.stringAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        val wrap = Util.unexpectedNull("currencyCode",
                                "currency_code", reader)
                        throw wrap
                    }
                }
                2 -> {
                    currentBalance = this.intAdapter.fromJson(reader)
                    if (currentBalance == null) {
                        val wrap = Util.unexpectedNull("currentBalance",
                        "current_balance", reader)
                        throw wrap
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in declaration order, so when several are missing only the first
        // is reported: available_balance before currency_code before current_balance.
        if (availableBalance == null) {
            val wrap = Util.missingProperty("availableBalanceInCents",
                    "available_balance", reader)
            throw wrap
        } else if (currencyCode == null) {
            val wrap = Util.missingProperty("currencyCode", "currency_code", reader)
            throw wrap
        } else if (currentBalance != null) {
            return BalanceResponse(availableBalance, currencyCode, currentBalance)
        } else {
            val wrap = Util.missingProperty("currentBalance",
                    "current_balance", reader)
            throw wrap
        }
    }

    /**
     * Writes the three keys in declaration order; a null object is refused instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BalanceResponse?) {
        if (value == null) {
            val wrap = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw wrap
        }
        writer.beginObject()
        writer.name("available_balance")
        this.intAdapter.toJson(writer, value.availableBalanceInCents)
        writer.name("currency_code")
        this.stringAdapter.toJson(writer, value.currencyCode)
        writer.name("current_balance")
        this.intAdapter.toJson(writer, value.currentBalance)
        writer.endObject()
    }
}
