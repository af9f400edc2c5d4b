/*
 * Converts AddressResponse to and from the wallet API's address object, with the keys address_1,
 * address_2, city, state and zip. fromJson reads each key into a nullable local in one pass. It
 * checks the four required ones only after endObject, so the order of keys in the JSON does not
 * matter. toJson hands all five keys to the writer in a fixed order, and address_2 is included
 * even when it is null.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("address_1", "address_2", "city", "state", "zip")

    /**
     * Serves all four required keys; what differs is the handling of its result, since a null
     * result from this adapter throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressLine1")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressLine2")

    /** Unknown keys are skipped; a missing or null required key throws. */
    override fun fromJson(reader: JsonReader): AddressResponse {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in options, so "city" selects 2 and any
            // unlisted key gives -1.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1", "address_1", reader)
                // An explicit JSON null and an absent address_2 both leave addressLine2 null, and
                // the two cases are not told apart.
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
            }
        }
        reader.endObject()
        // The checks run in parameter order, so when both address_1 and zip are missing, the error
        // names address_1.
        return AddressResponse(
            addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "address_1", reader),
            addressLine2 = addressLine2,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_1"); stringAdapter.toJson(writer, value.addressLine1)
        writer.name("address_2"); nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("city"); stringAdapter.toJson(writer, value.city)
        writer.name("state"); stringAdapter.toJson(writer, value.state)
        writer.name("zip"); stringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddressResponse)"
}
