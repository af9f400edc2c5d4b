/*
 * Reads and writes NavigationSettingsResponse, whose single key navigation_settings holds an
 * array. The array goes through a List adapter that moshi builds for the element type
 * NavigationSettingResponse. This class therefore only checks that the key is present and
 * non-null, and an empty array yields an empty list. toJson writes that one key back through the
 * same list adapter.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class NavigationSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NavigationSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("navigation_settings")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure, so moshi can pick an adapter for NavigationSettingResponse elements.
     */
    private val navigationSettingsAdapter: JsonAdapter<List<NavigationSettingsResponse.NavigationSettingResponse>> =
            moshi.adapter<List<NavigationSettingsResponse.NavigationSettingResponse>>(Types.newParameterizedType(List::class.java,
            NavigationSettingsResponse.NavigationSettingResponse::class.java), emptySet(), "navigationSettings")

    override fun fromJson(reader: JsonReader): NavigationSettingsResponse {
        reader.beginObject()
        var navigationSettings: List<NavigationSettingsResponse.NavigationSettingResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array throws here; a repeated key replaces the earlier list.
                0 -> navigationSettings =
                    navigationSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("navigationSettings",
                        "navigation_settings", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NavigationSettingsResponse(
            navigationSettings = navigationSettings ?: throw Util.missingProperty("navigationSettings",
                "navigation_settings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, _value: NavigationSettingsResponse?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("navigation_settings")
        navigationSettingsAdapter.toJson(writer, _value.navigationSettings)
        writer.endObject()
    }

    /**
     * 48 = 21-character prefix + 26-character class name + ')'.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NavigationSettingsResponse")
        append(')')
    }
}
