/*
 * Converts AchResponse to and from a JSON object with the keys account_number and routing_number.
 * fromJson matches keys by index against options and skips any others along with their values.
 * After consuming the closing brace it builds the class, failing if either key was absent. toJson
 * writes both keys in that order. Both fields share one string adapter, and nulls are rejected in
 * each direction.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AchResponse>() {
    private val options: Options =
        Options.of("account_number", "routing_number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    override fun toString(): String = "GeneratedJsonAdapter(AchResponse)"

    override fun fromJson(reader: JsonReader): AchResponse {
        var accountNumber: String? = null
        var routingNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is account_number and 1 is routing_number, following the order in options;
            // -1 marks a key not in that list.
            when (reader.selectName(options)) {
                0 -> accountNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "accountNumber",
                            "account_number",
                            reader,
                        )
                1 -> routingNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "routingNumber",
                            "routing_number",
                            reader,
                        )
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        // This is consumed before building, so even when a key is missing the reader has already
        // passed this object's closing brace.
        reader.endObject()

        return AchResponse(
            accountNumber = accountNumber
                ?: throw Util.missingProperty(
                    "accountNumber",
                    "account_number",
                    reader,
                ),
            routingNumber = routingNumber
                ?: throw Util.missingProperty(
                    "routingNumber",
                    "routing_number",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AchResponse?) {
        // A null object throws here; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("routing_number")
        stringAdapter.toJson(writer, value_.routingNumber)
        writer.endObject()
    }
}
