/*
 * Converts the owner's name between JSON and TabaPayCreateAccountRequest.Owner.Name, a pair of
 * required strings "first" and "last" handled by one String adapter from Moshi.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayCreateAccountRequest_Owner_NameJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabaPayCreateAccountRequest.Owner.Name>() {
    private val options: JsonReader.Options = run {
        // selectName returns 0 for "first" and 1 for "last"; any other key returns -1.
        JsonReader.Options.of("first", "last")
    }
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first")

    /**
     * Capacity 60: 21 for the prefix, 38 for the class name, 1 for ')'.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Owner.Name").append(')')
    }

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Owner.Name {
        var first: String? = null
        var last: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key keeps its last value; a JSON null for either name throws
            // JsonDataException straight away.
            when(reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "first", "first", reader
                    )
                }
                1 -> {
                    last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"first":"A"} reads without error inside the loop but throws here because
        // "last" was never set.
        return TabaPayCreateAccountRequest.Owner.Name(
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TabaPayCreateAccountRequest.Owner.Name?) {
        // Writing null is rejected, so a nullable field of this type needs the adapter wrapped
        // with nullSafe().
        if(value == null)throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer,value.first)
        writer.name("last")
        stringAdapter.toJson(writer,value.last)
        writer.endObject()
    }
}
