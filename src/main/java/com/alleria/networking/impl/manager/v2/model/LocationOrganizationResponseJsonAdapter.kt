/*
 * Reads and writes LocationOrganizationResponse as a JSON object with one key, organization_id.
 * Unlike the request adapters, nothing here is required: a missing key and a JSON null both leave
 * orgId null. toJson always names the key and passes the value, even null, to longAdapter.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationOrganizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationOrganizationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "orgId")

    /**
     * 50 = 21 for the prefix and its bracket + 28 for the class name + 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LocationOrganizationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LocationOrganizationResponse {
        var orgId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so organization_id: null is accepted as a null
                // orgId.
                0 -> orgId = longAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationOrganizationResponse(
            orgId = orgId
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationOrganizationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        longAdapter.toJson(writer, value.orgId)
        writer.endObject()
    }
}
