/*
 * Converts OrganizationGroupResponse to and from JSON. The name is read with a String adapter, and
 * the nested settings object is handed to the Settings adapter obtained from Moshi. fromJson scans
 * the keys into nullable locals and builds the result only after endObject, once both fields are
 * known to be present. toJson writes name and then settings, and leaves the nested object entirely
 * to the Settings adapter.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class OrganizationGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganizationGroupResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "settings")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The nested object is parsed by whatever adapter Moshi supplies for Settings, so that
     * adapter's own key rules apply inside the settings value.
     */
    private val settingsAdapter: JsonAdapter<OrganizationGroupResponse.Settings> =
        moshi.adapter(
            OrganizationGroupResponse.Settings::class.java,
            emptySet(), "settings"
        )

    override fun fromJson(reader: JsonReader): OrganizationGroupResponse {
        var name: String? = null
        var settings: OrganizationGroupResponse.Settings? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader
                )

                // An explicit "settings": null is rejected here with unexpectedNull. A missing
                // settings key is caught only below, by missingProperty.
                1 -> settings =
                    settingsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "settings", "settings", reader
                    )
            }
        }

        reader.endObject()
        return OrganizationGroupResponse(
            name = name ?: throw missingProperty("name", "name", reader),
            settings = settings ?: throw missingProperty("settings", "settings", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganizationGroupResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("settings")
            settingsAdapter.toJson(writer, value_.settings)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationGroupResponse)"
}
