/*
 * Reads and writes TransactionResponse.MerchantResponse.AddressResponse, five optional strings
 * under the keys address_1, city, state, zip and country. A single nullable String adapter serves
 * all five fields in both directions. fromJson skips unknown keys and leaves a field null when its
 * key is absent or null. toJson writes the five keys in the same order as options.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

//noinspection ClassName
class TransactionResponse_MerchantResponse_AddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.MerchantResponse.AddressResponse>() {

    /**
     * Each name's index is what selectName returns and which when branch it reaches, so this order
     * must match the branches in fromJson. address_1 maps to the property address1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_1", "city", "state", "zip", "country")
    /**
     * The label address1 names only the first property, but the same adapter reads and writes
     * city, state, zip and country too.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address1")

    override fun fromJson(reader: JsonReader): TransactionResponse.MerchantResponse.AddressResponse {
        var address1: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        var country: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // 1. Skip the property name
                    reader.skipName()
                    // 2. Skip the property value
                    reader.skipValue()
                }

                0 -> address1 = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> state = stringAdapter.fromJson(reader)
                3 -> zip = stringAdapter.fromJson(reader)
                4 -> country = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // No field is required, so an empty object yields an AddressResponse with all five values
        // null.
        return TransactionResponse.MerchantResponse.AddressResponse(address1, city, state, zip, country)
    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse.MerchantResponse.AddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionResponse.MerchantResponse.AddressResponse)"
}
