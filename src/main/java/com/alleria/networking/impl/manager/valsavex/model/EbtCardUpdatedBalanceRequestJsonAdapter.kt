package com.alleria.networking.impl.manager.valsavex.model

import util.StringFormatter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON adapter for Moshi that handles serialization and deserialization of the [EbtCardUpdatedBalanceRequest] class.
 *
 * @property options Moshi reader options for parsing specific JSON fields.
 * @property amountInCentsAdapter Adapter for parsing the `amount` field as an integer.
 * @property timeUpdatedAdapter Adapter for parsing the `time_updated` field as a string.
 */
class EbtCardUpdatedBalanceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EbtCardUpdatedBalanceRequest>() {
    /**
     * selectName indices: 0 amount, 1 time_updated.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("amount", "time_updated")
    val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "amountInCents"
    )
    /**
     * time_updated stays a String here, unlike the ZonedDateTime used for balance responses, so no
     * date format is checked on read or write; the text passes through as given.
     */
    val timeUpdatedAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "timeUpdated"
    )

    /**
     * Reads an [EbtCardUpdatedBalanceRequest] instance from JSON.
     *
     * @param reader The JSON reader used to parse the incoming data.
     * @return [EbtCardUpdatedBalanceRequest] instance parsed from the JSON stream.
     * @throws JsonDataException if a required field is missing or null.
     */
    override fun fromJson(reader: JsonReader): EbtCardUpdatedBalanceRequest {
        // Null means the key has not been seen; both keys are required.
        var amountInCents: Int? = null // Amount in cents field.
        var timeUpdated: String? = null // Timestamp field as a string.

        reader.beginObject() // Start processing the JSON object.

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // Handle "amount" field.
                    // amount must be a whole number within the Int range; values like 12.5 or
                    // above 2147483647 throw instead of being truncated.
                    amountInCents = amountInCentsAdapter.fromJson(reader)
                    if (amountInCents == null) {
                        throw Util.unexpectedNull(
                            "amountInCents", "amount", reader
                        )
                    }
                }

                1 -> { // Handle "time_updated" field.
                    timeUpdated = timeUpdatedAdapter.fromJson(reader)
                    if (timeUpdated == null) {
                        throw Util.unexpectedNull(
                            "timeUpdated", "time_updated", reader
                        )
                    }
                }

                -1 -> { // Skip unrecognized fields.
                    // Unknown keys are skipped with their values, so extra fields never fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // Finish processing the JSON object.

        // Validate required fields and return the constructed object.
        return EbtCardUpdatedBalanceRequest(
            amountInCents = amountInCents ?: throw Util.missingProperty(
                "amountInCents", "amount", reader
            ),
            timeUpdated = timeUpdated ?: throw Util.missingProperty(
                "timeUpdated", "time_updated", reader
            )
        )
    }

    /**
     * Serializes an [EbtCardUpdatedBalanceRequest] instance to JSON.
     *
     * @param writer The JSON writer used to construct the output.
     * @param value The [EbtCardUpdatedBalanceRequest] instance to serialize.
     */
    override fun toJson(
        writer: JsonWriter, value: EbtCardUpdatedBalanceRequest?
    ) {
        // A null request is refused; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // Start writing the JSON object.

        // Write "amount" field.
        writer.name("amount")
        // Keys are always written as amount, then time_updated, using the JSON names rather than
        // the Kotlin property names.
        amountInCentsAdapter.toJson(writer, value.amountInCents)

        // Write "time_updated" field.
        writer.name("time_updated")
        timeUpdatedAdapter.toJson(writer, value.timeUpdated)

        writer.endObject() // Finish writing the JSON object.
    }

    /**
     * Returns a string representation of this generated JSON adapter.
     */
    override fun toString(): String =
        StringFormatter.format(50, "GeneratedJsonAdapter(EbtCardUpdatedBalanceRequest)")
}
