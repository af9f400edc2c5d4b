/*
 * Converts Location to and from JSON with Moshi, one field at a time. fromJson accepts keys in any
 * order, keeping them in nullable locals and skipping unknown keys. It checks the six required
 * fields only after the object closes. toJson writes all seven keys in a fixed order. The three
 * child adapters are built once in the constructor and reused on every call.
 */
package com.alleria.models.api.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {

    /**
     * The index of each name here drives the when in fromJson: 0 is locationId and 6 is
     * organizationId. Reordering these names without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "locationId", "locationName", "alternateName", "address", "ewaType", "payUseTa", "organizationId"
    )
    /**
     * One String adapter serves all five required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locationId")
    /**
     * Built for the primitive boolean type. A null result from it is still reported through
     * unexpectedNull below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "payUseTa")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "organizationId")

    override fun fromJson(reader: JsonReader): Location {
        var locationId: String? = null
        var locationName: String? = null
        var alternateName: String? = null
        var address: String? = null
        var ewaType: String? = null
        var payUseTa: Boolean? = null
        var organizationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. For
            // example, in {"extra":1,"locationId":"a"} the key extra is skipped and locationId
            // becomes "a".
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails right here. A field that is
                // absent fails only after endObject, through missingProperty.
                0 -> locationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                1 -> locationName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationName", "locationName", reader)
                2 -> alternateName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("alternateName", "alternateName", reader)
                3 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                4 -> ewaType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ewaType", "ewaType", reader)
                5 -> payUseTa = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payUseTa", "payUseTa", reader)
                // organizationId is the only field allowed to be null, so a JSON null or an absent
                // key both leave it null without error.
                6 -> organizationId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped whole: first the name, then its entire value,
                    // including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps the last value read, since each branch simply reassigns its local.
        // missingProperty is thrown for the first absent required field in parameter order.
        return Location(
            locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
            locationName = locationName ?: throw Util.missingProperty("locationName", "locationName", reader),
            alternateName = alternateName ?: throw Util.missingProperty("alternateName", "alternateName", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            ewaType = ewaType ?: throw Util.missingProperty("ewaType", "ewaType", reader),
            payUseTa = payUseTa ?: throw Util.missingProperty("payUseTa", "payUseTa", reader),
            organizationId = organizationId,
        )
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // payUseTa is written as a JSON boolean, and organizationId is written as null when
        // absent. Output from toJson therefore reads back through fromJson to an equal Location.
        writer.beginObject()
        writer.name("locationId")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("locationName")
        stringAdapter.toJson(writer, value.locationName)
        writer.name("alternateName")
        stringAdapter.toJson(writer, value.alternateName)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("ewaType")
        stringAdapter.toJson(writer, value.ewaType)
        writer.name("payUseTa")
        booleanAdapter.toJson(writer, value.payUseTa)
        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value.organizationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Location)"
}
