/*
 * Reads and writes CreateSavingsGoalRequest as a JSON object with two optional keys, giving each
 * value to a Moshi adapter obtained once at construction.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

internal class CreateSavingsGoalRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSavingsGoalRequest>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("goal_amount", "goal_date")

    private val goalAmountAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "goalAmount"
    )
    private val goalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter<LocalDate?>(
        LocalDate::class.java,
        emptySet(), "goalDate"
    )

    /**
     * Never fails for a missing or null key: both fields are optional, so an empty object yields a
     * request with both values null.
     */
    override fun fromJson(reader: JsonReader): CreateSavingsGoalRequest {
        var goalAmount: Int? = null
        var goalDate: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indexes 0 and 1 follow the order of names in options, and a repeated key keeps
                // the last value.
                0 -> goalAmount = goalAmountAdapter.fromJson(reader)
                1 -> goalDate = goalDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateSavingsGoalRequest(
            goalAmount = goalAmount,
            goalDate = goalDate
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateSavingsGoalRequest?) {
        // Null requests are rejected; wrap the adapter with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("goal_amount")
        // Both keys are always passed to the writer even when null, and the writer's
        // serializeNulls setting decides whether null pairs reach the output.
        goalAmountAdapter.toJson(writer, value.goalAmount)
        writer.name("goal_date")
        goalDateAdapter.toJson(writer, value.goalDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateSavingsGoalRequest)"
}
