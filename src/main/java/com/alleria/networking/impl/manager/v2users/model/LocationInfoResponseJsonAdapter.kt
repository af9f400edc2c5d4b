/*
 * Converts LocationInfoResponse to and from JSON. fromJson keeps each known key in a local and
 * clears a bit in mask for each of the two parameters that have defaults. After endObject it uses
 * the primary constructor when both appeared. Otherwise it uses the Kotlin defaults constructor,
 * which is looked up once by reflection and cached in constructorRef. toJson writes the four keys
 * in a fixed order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class LocationInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location_name",
            "alternate_name", "address", "organization_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "locationName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "organizationId")

    /**
     * Volatile so a constructor cached on one thread is seen by others; a racing first lookup just
     * fetches it twice.
     */
    @Volatile
    private var constructorRef: Constructor<LocationInfoResponse>? = null

    override fun fromJson(reader: JsonReader): LocationInfoResponse {
        reader.beginObject()
        var locationName: String? = null
        var alternateName: String? = null
        var address: String? = null
        var organizationId: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationName",
                    "location_name", reader)

                1 -> {
                    alternateName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alternateName",
                        "alternate_name", reader)
                    // Bit 1 (value 2) is alternateName, the second parameter; it is cleared only
                    // after a non-null value was stored, which the later cast relies on.
                    mask = mask and 2.inv()
                }

                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)

                3 -> {
                    organizationId = nullableStringAdapter.fromJson(reader)
                    // Bit 3 (value 8) is organizationId; an explicit JSON null still clears it,
                    // giving the same null as the default.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 2 and then 8 from -1 gives -3 and then -11, so only -11 means both optional
        // keys were read.
        if (mask == -11) {
            // All defaulted parameters were present, so the primary constructor can be used.
            return LocationInfoResponse(
                locationName = locationName ?: throw Util.missingProperty("locationName",
                    "location_name", reader),
                alternateName = alternateName as String,
                address = address ?: throw Util.missingProperty("address", "address", reader),
                organizationId = organizationId
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values.
        val localConstructor: Constructor<LocationInfoResponse> = this.constructorRef
            ?: LocationInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments are the four values, mask and a null marker; each set bit makes Kotlin use
        // that parameter's default, e.g. mask -3 keeps the read alternateName but gives
        // organizationId null.
        return localConstructor.newInstance(
            locationName ?: throw Util.missingProperty("locationName", "location_name", reader),
            alternateName,
            address ?: throw Util.missingProperty("address", "address", reader),
            organizationId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, _value: LocationInfoResponse?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_name")
        stringAdapter.toJson(writer, _value.locationName)
        writer.name("alternate_name")
        stringAdapter.toJson(writer, _value.alternateName)
        writer.name("address")
        stringAdapter.toJson(writer, _value.address)
        writer.name("organization_id")
        // With a writer that does not serialize nulls, a null organizationId drops the
        // organization_id name too.
        nullableStringAdapter.toJson(writer, _value.organizationId)
        writer.endObject()
    }

    /**
     * 42 = 21-character prefix + 20-character class name + ')'.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LocationInfoResponse")
        append(')')
    }
}
