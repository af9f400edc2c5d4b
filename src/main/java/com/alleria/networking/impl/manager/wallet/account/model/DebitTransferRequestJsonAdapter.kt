/*
 * Reads and writes the debit transfer request object for Moshi. amount and currency_code are
 * required while card_id may be absent or null; fromJson dispatches keys by index, fails fast on a
 * null required value and checks for missing ones after endObject. toJson writes the three keys in
 * order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DebitTransferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DebitTransferRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "currency_code", "card_id"
    )
    /**
     * The primitive int adapter reads with nextInt, so a fraction such as 12.5 or a number outside
     * the Int range fails instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amountAsCents")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currencyCode")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    override fun fromJson(reader: JsonReader): DebitTransferRequest {
        var amountAsCents: Int? = null
        var currencyCode: String? = null
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"amount":1250,"currency_code":"USD"} yields amountAsCents 1250,
                // currencyCode "USD" and cardId null.
                0 -> amountAsCents = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountAsCents", "amount", reader)
                1 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                2 -> cardId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cardId is passed through as read, so omitting card_id and sending it as null give the
        // same request.
        return DebitTransferRequest(
            amountAsCents = amountAsCents ?: throw Util.missingProperty("amountAsCents", "amount", reader),
            currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code", reader),
            cardId = cardId,
        )
    }

    override fun toJson(writer: JsonWriter, value: DebitTransferRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // The Int is written as a JSON number exactly as stored, with no unit conversion.
        intAdapter.toJson(writer, value.amountAsCents)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("card_id")
        nullableStringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DebitTransferRequest)"
}
