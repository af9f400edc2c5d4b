/*
 * Maps the owner object between JSON and TabaPayCreateAccountRequest.Owner by handing its two
 * members to the Name and Address adapters obtained from Moshi, so parsing recurses one level
 * deeper. Both members are required when reading, and both are always written.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayCreateAccountRequest_OwnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabaPayCreateAccountRequest.Owner>() {
    private val options: JsonReader.Options = run {
        JsonReader.Options.of("name", "address")
    }

    /**
     * Each nested adapter's fromJson consumes its whole nested object, leaving the reader
     * positioned at the next key of the owner object.
     */
    private val nameAdapter: JsonAdapter<TabaPayCreateAccountRequest.Owner.Name> = moshi.adapter(TabaPayCreateAccountRequest.Owner.Name::class.java, emptySet(), "name")
    private val addressAdapter: JsonAdapter<TabaPayCreateAccountRequest.Owner.Address> = moshi.adapter(TabaPayCreateAccountRequest.Owner.Address::class.java, emptySet(), "address")

    /**
     * Capacity 55: 21 for the prefix, 33 for the qualified class name, 1 for ')'.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Owner").append(')')
    }

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Owner {
        var name: TabaPayCreateAccountRequest.Owner.Name? = null
        var address: TabaPayCreateAccountRequest.Owner.Address? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "name", 1 is "address", and -1 is any other key, which is skipped along
            // with its value.
            when(reader.selectName(options)) {
                -1 -> {reader.skipName(); reader.skipValue()}
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
            }
        }
        reader.endObject()
        // Either member left out of the object fails here with a JsonDataException naming the
        // property and its JSON key.
        return TabaPayCreateAccountRequest.Owner(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabaPayCreateAccountRequest.Owner?) {
        if(value == null)throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
