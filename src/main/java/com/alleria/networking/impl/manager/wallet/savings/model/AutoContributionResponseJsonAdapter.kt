/*
 * Reads and writes AutoContributionResponse as a JSON object by handing each value to a Moshi
 * adapter fetched once in the constructor. fromJson walks the keys, matches each against the
 * options table by position and keeps the value in a nullable local. Only after endObject does it
 * check that the three required fields were seen, and then it builds the response. toJson writes
 * all six keys in a fixed order through the same adapters.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import pattern.Frequency
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.DayOfWeek
import java.time.ZonedDateTime

class AutoContributionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AutoContributionResponse>() {
    /**
     * The position of each name here is its branch number in fromJson's when, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "next_contribution_timestamp",
        "amount",
        "pattern_type",
        "day_of_week",
        "day_of_month",
        "every_x_weeks"
    )

    private val nextContributionTimestampAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java,
        emptySet(), "nextContributionTimestamp"
    )
    private val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(), "amountInCents"
    )
    private val patternTypeAdapter: JsonAdapter<Frequency> = moshi.adapter<Frequency>(
        Frequency::class.java,
        emptySet(), "patternType"
    )
    private val dayOfWeekAdapter: JsonAdapter<DayOfWeek?> = moshi.adapter<DayOfWeek?>(
        DayOfWeek::class.java,
        emptySet(), "dayOfWeek"
    )
    /**
     * Also used for every_x_weeks, since both properties are nullable Ints.
     */
    private val dayOfMonthAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "dayOfMonth"
    )

    /**
     * Keys may come in any order, a repeated key overwrites the earlier value, and keys not in
     * options are skipped.
     */
    override fun fromJson(reader: JsonReader): AutoContributionResponse {
        // Each local stays null until its key is read, which is how missing required fields are
        // detected after the loop.
        var nextContributionTimestamp: ZonedDateTime? = null
        var amountInCents: Int? = null
        var patternType: Frequency? = null
        var dayOfWeek: DayOfWeek? = null
        var dayOfMonth: Int? = null
        var everyXWeeks: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, whereas an absent key fails later with missingProperty.
                    nextContributionTimestamp = nextContributionTimestampAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "nextContributionTimestamp", "next_contribution_timestamp", reader
                        )
                }
                1 -> {
                    amountInCents = amountInCentsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "amountInCents",
                        "amount",
                        reader
                    )
                }
                2 -> {
                    patternType = patternTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "patternType",
                        "pattern_type",
                        reader
                    )
                }
                3 -> {
                    // Optional: an absent key and an explicit null both leave dayOfWeek null.
                    dayOfWeek = dayOfWeekAdapter.fromJson(reader)
                }
                4 -> {
                    dayOfMonth = dayOfMonthAdapter.fromJson(reader)
                }
                5 -> {
                    // There is no range check here; the [1,2] rule is applied only in
                    // toAutoContribution.
                    everyXWeeks = dayOfMonthAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader stays positioned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with amount and pattern_type but no next_contribution_timestamp throws
        // missingProperty naming next_contribution_timestamp, and no object is built.
        return AutoContributionResponse(
            nextContributionTimestamp = nextContributionTimestamp
                ?: throw missingProperty(
                    "nextContributionTimestamp", "next_contribution_timestamp", reader
                ),
            amountInCents = amountInCents
                ?: throw missingProperty("amountInCents", "amount", reader),
            patternType = patternType
                ?: throw missingProperty("patternType", "pattern_type", reader),
            dayOfWeek = dayOfWeek,
            dayOfMonth = dayOfMonth,
            everyXWeeks = everyXWeeks
        )
    }

    override fun toJson(writer: JsonWriter, value: AutoContributionResponse?) {
        // A null value is rejected; callers that need null output must use the nullSafe wrapper,
        // as the message says.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("next_contribution_timestamp")
        nextContributionTimestampAdapter.toJson(writer, value.nextContributionTimestamp)
        writer.name("amount")
        amountInCentsAdapter.toJson(writer, value.amountInCents)
        writer.name("pattern_type")
        patternTypeAdapter.toJson(writer, value.patternType)
        // Null fields are handed to their adapters as they are, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("day_of_week")
        dayOfWeekAdapter.toJson(writer, value.dayOfWeek)
        writer.name("day_of_month")
        dayOfMonthAdapter.toJson(writer, value.dayOfMonth)
        writer.name("every_x_weeks")
        dayOfMonthAdapter.toJson(writer, value.everyXWeeks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutoContributionResponse)"
}
