/*
 * Converts LocationPreferences to and from a JSON object for Moshi, one field at a time. The
 * constructor looks up one Moshi adapter per field type, and every call reuses them. fromJson
 * starts from the default LocationPreferences and replaces one field for each key it recognises.
 * toJson writes all seven keys in a fixed order. A null value is rejected on write, and a null for
 * locations, locationSettings or navigationSettings is also rejected on read.
 */
package com.alleria.models.api.location

import com.alleria.models.api.ewa.LocationSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPreferences>() {

    /**
     * selectName returns the position of a name in this list, and fromJson branches on that index,
     * so the two must stay aligned; adding a field means adding a name here and a branch there.
     */
    private val options = JsonReader.Options.of(
        "locationId", "locationName", "locationAddressLine1", "locations", "locationSettings",
        "navigationSettings", "tabaPayCardId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationId")
    private val listOfLocationAdapter: JsonAdapter<List<Location>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Location::class.java), emptySet(), "locations"
    )
    private val locationSettingsAdapter: JsonAdapter<LocationSettings> =
        moshi.adapter(LocationSettings::class.java, emptySet(), "locationSettings")
    /**
     * Reads the per-location tab cache as a JSON object whose keys are location ids and whose
     * values are arrays of NavigationSettings objects.
     */
    private val navigationSettingsAdapter: JsonAdapter<Map<String, List<NavigationSettings>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, NavigationSettings::class.java)
        ),
        emptySet(),
        "navigationSettings"
    )

    override fun fromJson(reader: JsonReader): LocationPreferences {
        // Absent keys keep the defaults of LocationPreferences(); an explicit null for a
        // non-null field throws.
        var result = LocationPreferences()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each known key replaces one field through copy, so a repeated key keeps its last
            // value. For example, {"locationId":"a","x":1} gives locationId "a", skips x, and
            // keeps an empty locations list, an empty navigationSettings map and
            // LocationSettings.DEFAULT.
            when (reader.selectName(options)) {
                0 -> result = result.copy(locationId = nullableStringAdapter.fromJson(reader))
                1 -> result = result.copy(locationName = nullableStringAdapter.fromJson(reader))
                2 -> result = result.copy(locationAddressLine1 = nullableStringAdapter.fromJson(reader))
                3 -> result = result.copy(
                    locations = listOfLocationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locations", "locations", reader)
                )
                4 -> result = result.copy(
                    locationSettings = locationSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationSettings", "locationSettings", reader)
                )
                5 -> result = result.copy(
                    navigationSettings = navigationSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("navigationSettings", "navigationSettings", reader)
                )
                6 -> result = result.copy(tabaPayCardId = nullableStringAdapter.fromJson(reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: LocationPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null string is emitted or dropped according to the writer's serializeNulls setting;
        // either way it reads back as null, which is the default.
        writer.beginObject()
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value.locationId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.name("locationAddressLine1")
        nullableStringAdapter.toJson(writer, value.locationAddressLine1)
        writer.name("locations")
        listOfLocationAdapter.toJson(writer, value.locations)
        writer.name("locationSettings")
        locationSettingsAdapter.toJson(writer, value.locationSettings)
        writer.name("navigationSettings")
        navigationSettingsAdapter.toJson(writer, value.navigationSettings)
        writer.name("tabaPayCardId")
        nullableStringAdapter.toJson(writer, value.tabaPayCardId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationPreferences)"
}
