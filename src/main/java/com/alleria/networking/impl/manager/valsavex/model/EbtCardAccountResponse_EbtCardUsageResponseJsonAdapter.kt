package com.alleria.networking.impl.manager.valsavex.model

import util.StringFormatter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON adapter for Moshi that handles serialization and deserialization of EBT card usage data.
 *
 * @property options Moshi reader options for parsing JSON fields.
 * @property monthAdapter Adapter for parsing the `month` field as a string.
 * @property cardUsageAdapter Adapter for parsing the `card`, `transfers` and `balance_checks` fields as nested usage objects.
 */
internal class EbtCardAccountResponse_EbtCardUsageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse>() {
    /**
     * The order defines the selectName indices: 0 month, 1 card, 2 transfers, 3 balance_checks,
     * matching the when branches below.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("month", "card", "transfers", "balance_checks")
    val monthAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "month"
    )
    /**
     * One adapter serves card, transfers and balance_checks, since all three hold the same details
     * type; the "cardUsage" label only appears in lookup errors.
     */
    val cardUsageAdapter: JsonAdapter<EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse> =
        moshi.adapter<EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse>(
            EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse::class.java,
            emptySet(), "cardUsage"
        )

    /**
     * Reads an [EbtCardAccountResponse.EbtCardUsageResponse] instance from JSON.
     *
     * @param reader JSON reader to read the fields of the object.
     * @return An instance of [EbtCardAccountResponse.EbtCardUsageResponse].
     * @throws JsonDataException if required fields are missing or null.
     */
    override fun fromJson(reader: JsonReader): EbtCardAccountResponse.EbtCardUsageResponse {
        // All four start null to mean not seen. Every one is required, so a response lacking any
        // key, such as transfers, fails after the object is read.
        var month: String? = null // Month of card usage.
        var cardUsage: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse? = null // Card usage details.
        var transfersUsage: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse? =
            null // Transfers usage details.
        var balanceChecksUsage: EbtCardAccountResponse.EbtCardUsageResponse.EbtCardUsageDetailsResponse? =
            null // Balance checks usage details.

        reader.beginObject() // Start reading the JSON object.

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { // Handle "month" field.
                    month = monthAdapter.fromJson(reader)
                    if (month == null) {
                        throw Util.unexpectedNull("month", "month", reader)
                    }
                }

                1 -> { // Handle "card" field.
                    // The nested object is parsed by the details adapter, so a missing or null
                    // usage or allocation inside it fails here, with a path pointing into card.
                    cardUsage = cardUsageAdapter.fromJson(reader)
                    if (cardUsage == null) {
                        throw Util.unexpectedNull("cardUsage", "card", reader)
                    }
                }

                2 -> { // Handle "transfers" field.
                    transfersUsage = cardUsageAdapter.fromJson(reader)
                    if (transfersUsage == null) {
                        throw Util.unexpectedNull(
                            "transfersUsage", "transfers", reader
                        )
                    }
                }

                3 -> { // Handle "balance_checks" field.
                    balanceChecksUsage = cardUsageAdapter.fromJson(reader)
                    if (balanceChecksUsage == null) {
                        throw Util.unexpectedNull(
                            "balanceChecksUsage", "balance_checks", reader
                        )
                    }
                }

                -1 -> { // Unknown or skipped field.
                    // Unknown keys are skipped whole, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // End reading the JSON object.

        // Ensure required fields are not null.
        return EbtCardAccountResponse.EbtCardUsageResponse(
            month = month ?: throw Util.missingProperty("month", "month", reader),
            cardUsage = cardUsage ?: throw Util.missingProperty(
                "cardUsage", "card", reader
            ),
            transfersUsage = transfersUsage ?: throw Util.missingProperty(
                "transfersUsage", "transfers", reader
            ),
            balanceChecksUsage = balanceChecksUsage ?: throw Util.missingProperty(
                "balanceChecksUsage", "balance_checks", reader
            )
        )
    }

    /**
     * Writes an [EbtCardAccountResponse.EbtCardUsageResponse] instance as JSON.
     *
     * @param writer JSON writer for serializing the object.
     * @param value The [EbtCardAccountResponse.EbtCardUsageResponse] instance to serialize.
     */
    override fun toJson(
        writer: JsonWriter, value: EbtCardAccountResponse.EbtCardUsageResponse?
    ) {
        // A null object itself is refused; otherwise all four keys are always written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject() // Start writing the JSON object.

        // Write the "month" field.
        writer.name("month")
        monthAdapter.toJson(writer, value.month)

        // Write the "card" field.
        writer.name("card")
        // The same shared adapter writes each nested object, so all three keep the usage and
        // allocation shape.
        cardUsageAdapter.toJson(writer, value.cardUsage)

        // Write the "transfers" field.
        writer.name("transfers")
        cardUsageAdapter.toJson(writer, value.transfersUsage)

        // Write the "balance_checks" field.
        writer.name("balance_checks")
        cardUsageAdapter.toJson(writer, value.balanceChecksUsage)

        writer.endObject() // End writing the JSON object.
    }

    /**
     * Returns a string representation of the JSON adapter.
     *
     * @return A description naming the adapted type.
     */
    override fun toString(): String =
        StringFormatter.format(65, "GeneratedJsonAdapter(EbtCardAccountResponse.EbtCardUsageResponse)")
}
