/*
 * Converts the one-field roster match body between JSON and OrganizationRosterMatchResponse.
 * roster_match must be present and non-null, and any other keys are skipped.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationRosterMatchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationRosterMatchResponse>() {
    private val options: JsonReaderOptions =
        JsonReaderOptions.of("roster_match")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "rosterMatch")

    override fun fromJson(reader: JsonReader): OrganizationRosterMatchResponse {
        // Null here means the key has not been seen yet. If the key repeats, its last value wins.
        var rosterMatch: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val parsed = booleanAdapter.fromJson(reader)
                    // An explicit null fails here: {"roster_match": null} throws unexpectedNull.
                    // In contrast, {} gets through the loop and then fails below with
                    // missingProperty.
                    rosterMatch = parsed ?: throw Util.unexpectedNull(
                        "rosterMatch",
                        "roster_match",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        return OrganizationRosterMatchResponse(
            rosterMatch = rosterMatch ?: throw Util.missingProperty(
                "rosterMatch",
                "roster_match",
                reader,
            ),
        )
    }

    /**
     * Always writes exactly one key. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OrganizationRosterMatchResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roster_match")
        booleanAdapter.toJson(writer, value.rosterMatch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationRosterMatchResponse)"
}
