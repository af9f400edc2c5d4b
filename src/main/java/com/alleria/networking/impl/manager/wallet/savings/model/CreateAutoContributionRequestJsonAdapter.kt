/*
 * Reads and writes CreateAutoContributionRequest as JSON and keeps the data class's default
 * values. fromJson records in the bit mask mask0 which defaulted properties were present. If all
 * three were, it calls the constructor directly. Otherwise it reflectively calls the Kotlin
 * defaults constructor with the mask, so absent properties take their declared defaults. That
 * constructor is looked up once and cached in constructorRef, and toJson always writes all six
 * keys.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class CreateAutoContributionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAutoContributionRequest>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of(
        "next_contribution_date",
        "amount",
        "pattern_type",
        "day_of_week",
        "day_of_month",
        "every_x_weeks"
    )

    /**
     * Serves both next_contribution_date and pattern_type, since both are non-null Strings.
     */
    private val nextContributionDateAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "nextContributionDate"
    )
    private val amountInCentsAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(), "amountInCents"
    )
    private val dayOfWeekAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "dayOfWeek"
    )
    private val dayOfMonthAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "dayOfMonth"
    )

    /**
     * Caches the defaults constructor after the first lookup. It is volatile so a value stored by
     * one thread is seen by others, and concurrent first calls may each do the lookup and store
     * the result.
     */
    @Volatile
    private var constructorRef: Constructor<CreateAutoContributionRequest>? = null

    override fun fromJson(reader: JsonReader): CreateAutoContributionRequest {
        var nextContributionDate: String? = null
        var amountInCents: Int? = null
        var patternType: String? = null
        var dayOfWeek: String? = null
        var dayOfMonth: Int? = null
        var everyXWeeks: Int? = null

        // All bits start set, and a set bit at a parameter's position tells the defaults
        // constructor to use that parameter's default. Bits 3, 4 and 5 match dayOfWeek, dayOfMonth
        // and everyXWeeks, the fourth to sixth constructor parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextContributionDate = nextContributionDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "nextContributionDate",
                            "next_contribution_date",
                            reader
                        )
                }
                1 -> {
                    amountInCents = amountInCentsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amountInCents", "amount", reader)
                }
                2 -> {
                    // pattern_type is read with the String adapter it shares with
                    // next_contribution_date, and nothing checks that it names a known pattern.
                    patternType = nextContributionDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull("patternType", "pattern_type", reader)
                }
                3 -> {
                    dayOfWeek = dayOfWeekAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) even when the JSON value is null, so an explicit null
                    // is passed through rather than replaced by the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    dayOfMonth = dayOfMonthAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    everyXWeeks = dayOfMonthAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked value: -1 with bits 3, 4 and 5 (8+16+32=56) cleared is 0xffffffc7, which is
        // reached only when all three optional keys were read and lets this path skip reflection.
        if (mask0 == 0xffffffc7.toInt()) {
            // All parameters with defaults are present.
            return CreateAutoContributionRequest(
                nextContributionDate = nextContributionDate
                    ?: throw missingProperty(
                        "nextContributionDate",
                        "next_contribution_date",
                        reader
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
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<CreateAutoContributionRequest>? = constructorRef
            ?: CreateAutoContributionRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments follow the constructor's parameter order, then the mask, then null for the
        // marker parameter. Example: a body whose only optional key is day_of_month gives mask0
        // 0xffffffef, so bits 3 and 5 stay set and dayOfWeek and everyXWeeks take their null
        // defaults. Required fields are still checked first and throw missingProperty if absent.
        return localConstructor!!.newInstance(
            nextContributionDate
                ?: throw missingProperty("nextContributionDate", "next_contribution_date", reader),
            amountInCents ?: throw missingProperty("amountInCents", "amount", reader),
            patternType ?: throw missingProperty("patternType", "pattern_type", reader),
            dayOfWeek,
            dayOfMonth,
            everyXWeeks,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAutoContributionRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All six keys are written in declared order, and defaults are not left out, so a null
        // dayOfWeek is handed to its adapter like any other value.
        writer.beginObject()
        writer.name("next_contribution_date")
        nextContributionDateAdapter.toJson(writer, value.nextContributionDate)
        writer.name("amount")
        amountInCentsAdapter.toJson(writer, value.amountInCents)
        writer.name("pattern_type")
        nextContributionDateAdapter.toJson(writer, value.patternType)
        writer.name("day_of_week")
        dayOfWeekAdapter.toJson(writer, value.dayOfWeek)
        writer.name("day_of_month")
        dayOfMonthAdapter.toJson(writer, value.dayOfMonth)
        writer.name("every_x_weeks")
        dayOfMonthAdapter.toJson(writer, value.everyXWeeks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateAutoContributionRequest)"
}
