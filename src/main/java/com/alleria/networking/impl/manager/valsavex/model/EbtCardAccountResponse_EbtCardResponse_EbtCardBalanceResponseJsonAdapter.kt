package com.alleria.networking.impl.manager.valsavex.model

import util.StringFormatter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

/**
 * JSON adapter for Moshi that handles serialization and deserialization of EBT card balance data.
 *
 * @property options Moshi reader options for parsing JSON fields.
 * @property amountInCentsAdapter Adapter for parsing the `amount` field as an integer.
 * @property monthAdapter Adapter for parsing the `month` field as a string.
 * @property timeUpdatedAdapter Adapter for parsing the `time_updated` field as a [ZonedDateTime].
 */
internal class EbtCardAccountResponse_EbtCardResponse_EbtCardBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse>() {
    /**
     * Indices here are what selectName returns below: 0 is amount, 1 is month, 2 is time_updated.
     * Reordering this list without the when branches would feed a value to the wrong adapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of("amount", "month", "time_updated")
    /**
     * Primitive int adapter; the last argument names the Kotlin property only in lookup error
     * messages.
     */
    val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "amountInCents"
    )
    val monthAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "month"
    )
    /**
     * Moshi has no built-in java.time support, so the Moshi passed in must already have a
     * ZonedDateTime adapter registered, or this lookup throws when the adapter is built.
     */
    val timeUpdatedAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java, emptySet(), "timeUpdated"
    )

    /**
     * Reads an [EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse] instance from JSON.
     *
     * @param reader JSON reader to read the fields of the object.
     * @return [EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse] instance.
     * @throws JsonDataException if required fields are missing or null.
     */
    override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse {
        // Null here means the key has not been seen. An explicit JSON null is rejected where it is
        // read, so a null left after the loop means the key was absent.
        var amountInCents: Int? = null // Amount in cents, required field.
        var month: String? = null // Month associated with the balance.
        var timeUpdated: ZonedDateTime? = null // Timestamp of the last balance update.

        reader.beginObject() // Start reading the JSON object.

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // Handle "amount" field.
                    amountInCents = amountInCentsAdapter.fromJson(reader)
                    if (amountInCents == null) {
                        // An explicit null throws JsonDataException naming both the Kotlin
                        // property and the JSON key, with the reader path. A repeated key simply
                        // overwrites the earlier value.
                        throw Util.unexpectedNull(
                            "amountInCents", "amount", reader
                        )
                    }
                }

                1 -> { // Handle "month" field.
                    month = monthAdapter.fromJson(reader)
                    if (month == null) {
                        throw Util.unexpectedNull(
                            "month", "month", reader
                        )
                    }
                }

                2 -> { // Handle "time_updated" field.
                    timeUpdated = timeUpdatedAdapter.fromJson(reader)
                    if (timeUpdated == null) {
                        throw Util.unexpectedNull(
                            "timeUpdated", "time_updated", reader
                        )
                    }
                }

                -1 -> { // Unknown or skipped field.
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // End reading the JSON object.

        // Ensure required fields are not null.
        return EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse(
            amountInCents = amountInCents ?: throw Util.missingProperty(
                "amountInCents", "amount", reader
            ),
            month = month ?: throw Util.missingProperty(
                "month", "month", reader
            ),
            timeUpdated = timeUpdated ?: throw Util.missingProperty(
                "timeUpdated", "time_updated", reader
            )
        )
    }

    /**
     * Writes an [EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse] instance as JSON.
     *
     * @param writer JSON writer to serialize the fields of the object.
     * @param value [EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse] instance to serialize.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // Start writing the JSON object.

        // Write the "amount" field.
        writer.name("amount")
        amountInCentsAdapter.toJson(writer, value.amountInCents)

        // Write the "month" field.
        writer.name("month")
        monthAdapter.toJson(writer, value.month)

        // Write the "time_updated" field.
        writer.name("time_updated")
        timeUpdatedAdapter.toJson(writer, value.timeUpdated)

        writer.endObject() // End writing the JSON object.
    }

    /**
     * Returns a string representation of the JSON adapter.
     *
     * @return A description naming the adapted type.
     */
    override fun toString(): String =
        StringFormatter.format(83, "GeneratedJsonAdapter(EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse)")
}
