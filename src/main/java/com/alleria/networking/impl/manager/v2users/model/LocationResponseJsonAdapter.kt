/*
 * Parses and writes LocationResponse, handing the nested location_info and location_settings
 * objects to adapters obtained from the Moshi instance for LocationInfoResponse and
 * LocationSettingsResponse. fromJson stores each recognised key in a local, lets later duplicates
 * overwrite earlier ones, and builds the response after endObject. If any of the three keys is
 * absent or null, it throws. toJson mirrors this, writing the keys in declaration order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("location_id", "location_info",
            "location_settings")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "locationId")

    /**
     * Requested by type from moshi, so whatever adapter moshi holds for LocationInfoResponse,
     * including its handling of defaults, applies to the nested object.
     */
    private val locationInfoAdapter: JsonAdapter<LocationInfoResponse> =
            moshi.adapter<LocationInfoResponse>(LocationInfoResponse::class.java, emptySet(), "locationInfo")

    private val locationSettingsAdapter: JsonAdapter<LocationSettingsResponse> =
            moshi.adapter<LocationSettingsResponse>(LocationSettingsResponse::class.java, emptySet(), "locationSettings")

    override fun fromJson(reader: JsonReader): LocationResponse {
        reader.beginObject()
        var locationId: String? = null
        var locationInfo: LocationInfoResponse? = null
        var locationSettings: LocationSettingsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
                    "location_id", reader)

                // The nested adapter consumes the whole inner value; its own errors for missing
                // inner keys propagate out of this call.
                1 -> locationInfo = locationInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationInfo",
                    "location_info", reader)

                2 -> locationSettings = locationSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationSettings",
                    "location_settings", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so with several keys missing the error names location_id
        // first.
        return LocationResponse(
            locationId = locationId ?: throw Util.missingProperty("locationId", "location_id",
                reader),
            locationInfo = locationInfo ?: throw Util.missingProperty("locationInfo",
                "location_info", reader),
            locationSettings = locationSettings ?: throw Util.missingProperty("locationSettings",
                "location_settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, _value: LocationResponse?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location_id")
        stringAdapter.toJson(writer, _value.locationId)
        writer.name("location_info")
        locationInfoAdapter.toJson(writer, _value.locationInfo)
        writer.name("location_settings")
        locationSettingsAdapter.toJson(writer, _value.locationSettings)
        writer.endObject()
    }

    /**
     * 38 = 21-character prefix + 16-character class name + ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LocationResponse")
        append(')')
    }
}
