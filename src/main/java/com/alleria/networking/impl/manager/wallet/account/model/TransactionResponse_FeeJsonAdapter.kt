/*
 * Reads and writes TransactionResponse.Fee, whose only field is the required string token.
 * fromJson skips unknown keys, fails on a null token with unexpectedNull and on an absent one with
 * missingProperty. toJson writes the single token key.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//noinspection ClassName
class TransactionResponse_FeeJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.Fee>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): TransactionResponse.Fee {
        var token: String? = null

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
                    // A repeated token key overwrites the earlier value. A JSON null throws here,
                    // before the check that follows the loop.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token", "token", reader
                    )
                }
            }
        }
        reader.endObject()

        // Reached with token null only when no token key appeared, for example on an empty object
        // {}.
        if (token == null) throw Util.missingProperty("token", "token", reader)

        return TransactionResponse.Fee(token)
    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse.Fee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransactionResponse.Fee)"
}
