/*
 * Converts the card member of the request between JSON and TabaPayCreateAccountRequest.Card. It
 * reads and writes the two string keys "data" and "keyID" through one String adapter obtained from
 * Moshi.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayCreateAccountRequest_CardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabaPayCreateAccountRequest.Card>() {
    /**
     * Index 0 is "data" and index 1 is "keyID", matching the when branches below.
     */
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("data", "keyID")
    }

    //adapter for the Card's string fields
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")


    //fromJson
    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Card {
        var data: String? = null
        var keyID: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; unknown keys are skipped, and a JSON null for either
            // key throws JsonDataException immediately.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue()
                }
                0 -> {
                    data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader
                    )
                }
                1 -> {
                    keyID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "keyID", "keyID", reader
                    )
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a key missing from the input is
        // reported here rather than inside the loop.
        return TabaPayCreateAccountRequest.Card(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            keyID = keyID ?: throw Util.missingProperty("keyID", "keyID", reader)
        )

    }

    //toJson
    override fun toJson(writer: JsonWriter, value: TabaPayCreateAccountRequest.Card?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("keyID")
        stringAdapter.toJson(writer, value.keyID)
        writer.endObject()

    }

    /**
     * Capacity 54 equals 21 for the prefix, 32 for "TabaPayCreateAccountRequest.Card" and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("TabaPayCreateAccountRequest.Card")
        append(')')
    }
}
