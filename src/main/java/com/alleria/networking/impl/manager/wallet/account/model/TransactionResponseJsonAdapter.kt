/*
 * Converts between JSON transaction objects and TransactionResponse, passing each field to an
 * adapter that Moshi supplies for its type, including nested merchant, fee, currency conversion
 * and token requester values. fromJson reads keys in any order into locals and rejects null or
 * missing required fields. It also records in a bitmask which of five defaulted fields appeared.
 * When all five appeared it calls the constructor directly; otherwise it calls Kotlin's defaults
 * constructor through reflection, cached in constructorRef, so absent fields get their defaults.
 * toJson writes all fourteen keys back in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import account.model.WalletProvider

//noinspection ClassName
class TransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse>() {

    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this exact order. Some JSON names differ from the property names, such as
     * created_time for postedTimestamp and amount for amountAsCents.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "description", "formatted_type", "id", "pending", "timestamp", "created_time",
        "raw_tags", "type", "card_last_four", "merchant", "token_requester_name",
        "currency_conversion", "fee"
    )

    /**
     * The last argument names the property for error messages. One adapter per type is shared by
     * every field of that type, so the label need not match every field that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amountAsCents")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * This is the same String lookup as stringAdapter but typed non-null. It serves the required
     * id, timestamp and type fields, and each call site turns a null result into an error.
     */
    private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pending")

    private val merchantResponseAdapter: JsonAdapter<TransactionResponse.MerchantResponse?> =
        moshi.adapter(TransactionResponse.MerchantResponse::class.java, emptySet(), "merchantResponse")

    private val tokenRequesterNameAdapter: JsonAdapter<WalletProvider?> =
        moshi.adapter(WalletProvider::class.java, emptySet(), "tokenRequesterName")

    private val currencyConversionAdapter: JsonAdapter<CurrencyConversionResponse?> =
        moshi.adapter(CurrencyConversionResponse::class.java, emptySet(), "currencyConversion")

    private val feeAdapter: JsonAdapter<TransactionResponse.Fee?> =
        moshi.adapter(TransactionResponse.Fee::class.java, emptySet(), "fee")

    @Volatile
    private var constructorRef: Constructor<TransactionResponse>? = null

    override fun fromJson(reader: JsonReader): TransactionResponse {
        var amount: Int? = null
        var description: String? = null
        var formattedType: String? = null
        var id: String? = null
        var pending: Boolean? = null
        var timestamp: String? = null
        var postedTimestamp: String? = null
        var rawTags: String? = null
        var type: String? = null
        var cardLastFour: String? = null
        var merchantResponse: TransactionResponse.MerchantResponse? = null
        var tokenRequesterName: WalletProvider? = null
        var currencyConversion: CurrencyConversionResponse? = null
        var fee: TransactionResponse.Fee? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1

        // Keys may come in any order, and a repeated key overwrites the earlier value. A name not
        // in options makes selectName return -1, and that name and its value are skipped.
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
                    // A JSON null for amount fails here at once with unexpectedNull, while an
                    // absent key fails after the loop with missingProperty.
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amountAsCents", "amount", reader
                    )
                }
                1 -> description = stringAdapter.fromJson(reader)
                2 -> formattedType = stringAdapter.fromJson(reader)
                3 -> id = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                4 -> pending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pending", "pending", reader
                )
                5 -> timestamp = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp", "timestamp", reader
                )
                6 -> postedTimestamp = stringAdapter.fromJson(reader)
                7 -> {
                    rawTags = stringAdapter.fromJson(reader)
                    // Bit 7 matches rawTags' position in the constructor. The bit is cleared even
                    // when the value is JSON null, so an explicit null replaces the default rather
                    // than falling back to it.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> type = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                9 -> {
                    cardLastFour = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    merchantResponse = merchantResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                // tokenRequesterName, like description, formattedType and postedTimestamp, clears
                // no bit, so it is simply left null when its key is absent.
                11 -> tokenRequesterName = tokenRequesterNameAdapter.fromJson(reader)
                12 -> {
                    currencyConversion = currencyConversionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    fee = feeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()

        // -13953 is -1 with bits 0x80, 0x200, 0x400, 0x1000 and 0x2000 cleared, since their sum is
        // 13952. So this path runs only when raw_tags, card_last_four, merchant,
        // currency_conversion and fee all appeared and no default is needed.
        if (mask0 == -13953) {
            if (amount == null) throw Util.missingProperty("amountAsCents", "amount", reader)
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (pending == null) throw Util.missingProperty("pending", "pending", reader)
            if (timestamp == null) throw Util.missingProperty("timestamp", "timestamp", reader)
            if (type == null) throw Util.missingProperty("type", "type", reader)

            return TransactionResponse(
                amount, description, formattedType, id, pending, timestamp, postedTimestamp,
                rawTags, type, cardLastFour, merchantResponse, tokenRequesterName,
                currencyConversion, fee
            )
        }

        // Some defaulted properties are missing, so the synthetic defaults constructor fills them in
        val localConstructor: Constructor<TransactionResponse> = this.constructorRef
            ?: TransactionResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                TransactionResponse.MerchantResponse::class.java,
                WalletProvider::class.java,
                CurrencyConversionResponse::class.java,
                TransactionResponse.Fee::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The required checks repeat here because this path bypasses the block above. They run
        // after the constructor lookup, so a read that fails on a missing field still leaves
        // constructorRef filled.
        if (amount == null) throw Util.missingProperty("amountAsCents", "amount", reader)
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (pending == null) throw Util.missingProperty("pending", "pending", reader)
        if (timestamp == null) throw Util.missingProperty("timestamp", "timestamp", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)

        // mask0 is passed as the extra Int parameter, and a bit still set at a defaulted position
        // makes the constructor use that parameter's default. For example, with only fee absent
        // the mask is -13953 + 0x2000 = -5761, so only fee is defaulted. The trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            amount, description, formattedType, id, pending, timestamp, postedTimestamp,
            rawTags, type, cardLastFour, merchantResponse, tokenRequesterName,
            currencyConversion, fee, mask0, null
        )
    }

    /**
     * Each value goes through the same adapter that reads it, under its JSON name, in the same
     * order as options.
     */
    override fun toJson(writer: JsonWriter, value: TransactionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amountAsCents)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("formatted_type")
        stringAdapter.toJson(writer, value.formattedType)
        writer.name("id")
        stringAdapter1.toJson(writer, value.id)
        writer.name("pending")
        booleanAdapter.toJson(writer, value.pending)
        writer.name("timestamp")
        stringAdapter1.toJson(writer, value.timestamp)
        writer.name("created_time")
        stringAdapter.toJson(writer, value.postedTimestamp)
        writer.name("raw_tags")
        stringAdapter.toJson(writer, value.rawTags)
        writer.name("type")
        stringAdapter1.toJson(writer, value.type)
        writer.name("card_last_four")
        stringAdapter.toJson(writer, value.cardLastFour)
        writer.name("merchant")
        merchantResponseAdapter.toJson(writer, value.merchantResponse)
        writer.name("token_requester_name")
        tokenRequesterNameAdapter.toJson(writer, value.tokenRequesterName)
        writer.name("currency_conversion")
        currencyConversionAdapter.toJson(writer, value.currencyConversion)
        writer.name("fee")
        feeAdapter.toJson(writer, value.fee)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TransactionResponse)"
}
