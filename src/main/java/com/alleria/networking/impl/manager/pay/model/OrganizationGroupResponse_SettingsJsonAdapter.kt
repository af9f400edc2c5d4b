/*
 * Reads and writes the Settings object, whose only known key is icon_url; any other keys are
 * skipped. Because iconUrl is nullable, neither a missing key nor a JSON null is an error. So
 * fromJson never throws missingProperty or unexpectedNull and simply returns whatever value was
 * last read.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrganizationGroupResponse_SettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganizationGroupResponse.Settings>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("icon_url")

    /**
     * Typed as String? so that a null result from fromJson can be stored straight into iconUrl.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): OrganizationGroupResponse.Settings {
        var iconUrl: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the icon_url key appears more than once, the last value read wins.
                0 -> iconUrl = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return OrganizationGroupResponse.Settings(iconUrl = iconUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrganizationGroupResponse.Settings?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("icon_url")
            stringAdapter.toJson(writer, value_.iconUrl)
            writer.endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(OrganizationGroupResponse.Settings)"
}
