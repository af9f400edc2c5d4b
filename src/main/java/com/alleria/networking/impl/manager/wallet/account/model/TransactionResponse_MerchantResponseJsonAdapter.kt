/*
 * Reads and writes TransactionResponse.MerchantResponse, which holds a name string and a nested
 * address, both optional. fromJson skips unknown keys and hands the address object to whatever
 * adapter Moshi holds for AddressResponse. toJson writes both keys back, taking the address value
 * from addressResponse.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

//noinspection ClassName
class TransactionResponse_MerchantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.MerchantResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")
    /**
     * A nullable String adapter, so a JSON null or a missing name key leaves name null without any
     * error.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This adapter consumes the whole address value, so its inner keys never reach the options
     * list here.
     */
    private val addressResponseAdapter: JsonAdapter<TransactionResponse.MerchantResponse.AddressResponse?> =
        moshi.adapter(TransactionResponse.MerchantResponse.AddressResponse::class.java, emptySet(), "addressResponse")

    override fun fromJson(reader: JsonReader): TransactionResponse.MerchantResponse {
        var name: String? = null
        var address: TransactionResponse.MerchantResponse.AddressResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 1. Skip the property name
                    reader.skipName()
                    // 2. Skip the property value
                    reader.skipValue()
                }

                0 -> name = nameAdapter.fromJson(reader)
                1 -> address = addressResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // No field is required, so an empty object {} yields MerchantResponse(null, null), and a
        // repeated key keeps its last value.
        return TransactionResponse.MerchantResponse(name, address)
    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse.MerchantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("address")
        addressResponseAdapter.toJson(writer, value.addressResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionResponse.MerchantResponse)"
}
