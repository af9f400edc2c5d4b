package com.alleria.networking.impl.manager.valsavex.model

import util.StringFormatter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON adapter for Moshi that handles serialization and deserialization of EBT card usage details.
 *
 * @property options Moshi reader options for parsing JSON fields.
 * @property intAdapter Adapter for parsing the `usage` and `allocation` fields as integers.
 */
internal class EbtCardAccountResponse_EbtCardUsageResponse_EbtCardUsageDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse>() {
    /**
     * selectName indices: 0 usage, 1 allocation; keep these in step with the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("usage", "allocation")
    /**
     * One int adapter reads both fields; its "usage" label shows in lookup errors even though
     * allocation uses it too.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "usage"
    )

    /**
     * Reads an [EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse] instance from JSON.
     *
     * @param reader JSON reader to read the fields of the object.
     * @return [EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse] instance.
     * @throws JsonDataException if the required fields are missing or null.
     */
    override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse {
        // Null means not yet seen; both keys are required.
        var usage: Int? = null // Value of the "usage" field.
        var allocation: Int? = null // Value of the "allocation" field.

        reader.beginObject() // Start reading the JSON object.

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // Handle "usage" field.
                    // Moshi's int adapter rejects a fractional number such as 1.5, or one outside
                    // the Int range, with JsonDataException rather than rounding or truncating.
                    usage = intAdapter.fromJson(reader)
                    if (usage == null) {
                        throw Util.unexpectedNull("usage", "usage", reader)
                    }
                }

                1 -> { // Handle "allocation" field.
                    allocation = intAdapter.fromJson(reader)
                    if (allocation == null) {
                        throw Util.unexpectedNull(
                            "allocation", "allocation", reader
                        )
                    }
                }

                -1 -> { // Skip unrecognized fields.
                    // Skip both the name and the value; selectName leaves an unmatched name
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // End reading the JSON object.

        // Ensure required fields are not null.
        return EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse(
            usage = usage ?: throw Util.missingProperty("usage", "usage", reader),
            allocation = allocation ?: throw Util.missingProperty(
                "allocation", "allocation", reader
            )
        )
    }

    /**
     * Writes an [EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse] instance as JSON.
     *
     * @param writer JSON writer for serializing the fields of the object.
     * @param value [EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse] instance to serialize.
     */
    override fun toJson(
        writer: JsonWriter, value: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse?
    ) {
        // A null object is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output key order is fixed: usage, then allocation.
        writer.beginObject() // Start writing the JSON object.

        // Write the "usage" field.
        writer.name("usage")
        intAdapter.toJson(writer, value.usage)

        // Write the "allocation" field.
        writer.name("allocation")
        intAdapter.toJson(writer, value.allocation)

        writer.endObject() // End writing the JSON object.
    }

    /**
     * Returns a string representation of the JSON adapter.
     *
     * @return A description naming the adapted type.
     */
    override fun toString(): String =
        StringFormatter.format(93, "GeneratedJsonAdapter(EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse)")
}
