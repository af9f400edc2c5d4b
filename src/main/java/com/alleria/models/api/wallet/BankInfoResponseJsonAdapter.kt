/*
 * Converts BankInfoResponse to and from JSON with Moshi, handing the "name" field to a nullable
 * String adapter and "address" to the AddressResponse adapter. fromJson reads keys in any order
 * and skips unknown ones. A missing or null "name" gives null, while "address" is required. toJson
 * always writes both names in a fixed order.
 */
package com.alleria.models.api.wallet

import com.alleria.networking.impl.models.AddressResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BankInfoResponse>() {

    /**
     * selectName returns a key's position in this list, so 0 is "name", 1 is "address" and -1 is
     * any other key. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val addressResponseAdapter: JsonAdapter<AddressResponse> =
        moshi.adapter(AddressResponse::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): BankInfoResponse {
        var name: String? = null
        var address: AddressResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> address = addressResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    // Both the unknown name and its value must be skipped, or the next selectName
                    // would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null address fails earlier with unexpectedNull. An absent address fails here
        // with missingProperty, after the whole object has been read.
        return BankInfoResponse(
            name = name,
            address = address ?: throw Util.missingProperty("address", "address", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BankInfoResponse?) {
        // A null value cannot be written, so callers that need nullable values wrap the adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("address")
        addressResponseAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankInfoResponse)"
}
