/*
 * Converts the owner's postal address between JSON and TabaPayCreateAccountRequest.Owner.Address,
 * with four required string keys read and written through one shared String adapter. The Kotlin
 * property addressLine corresponds to the JSON key "line1", so error messages name both. Reading
 * accepts keys in any order and builds the address only after endObject; writing emits zipcode,
 * line1, city and state in that order.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayCreateAccountRequest_Owner_AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabaPayCreateAccountRequest.Owner.Address>() {
    private val options: JsonReader.Options = run {
        // Indices follow this order: zipcode=0, line1=1, city=2, state=3; the when branches in
        // fromJson depend on it.
        JsonReader.Options.of("zipcode", "line1", "city", "state")
    }
    /**
     * Used for all four fields; the "zipcode" label only affects Moshi's error text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zipcode")

    /**
     * Capacity 63: prefix 21, "TabaPayCreateAccountRequest.Owner.Address" 41, closing parenthesis
     * 1.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("TabaPayCreateAccountRequest.Owner.Address").append(')')
    }

    override fun fromJson(reader: JsonReader): TabaPayCreateAccountRequest.Owner.Address {
        var zipcode: String? = null
        var addressLine: String? = null
        var city: String? = null
        var state: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zipcode", "zipcode", reader
                    )
                }

                1 -> {
                    // A JSON null at "line1" throws JsonDataException at once; an unknown key such
                    // as "line2" takes the -1 branch and is discarded.
                    addressLine = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressLine", "line1", reader)
                }

                2 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                }

                3 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }
        reader.endObject()
        // Example: an object with only zipcode, city and state gets through the loop but fails
        // here on addressLine, reported with the key "line1".
        return TabaPayCreateAccountRequest.Owner.Address(
            zipcode = zipcode ?: throw Util.missingProperty(
                "zipcode", "zipcode", reader
            ),
            addressLine = addressLine ?: throw Util.missingProperty(
                "addressLine", "line1", reader
            ),
            city = city
                ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty(
                "state", "state", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: TabaPayCreateAccountRequest.Owner.Address?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("zipcode")
        stringAdapter.toJson(writer, value.zipcode)
        writer.name("line1")
        stringAdapter.toJson(writer, value.addressLine)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
