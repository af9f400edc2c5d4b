/*
 * Reads and writes a merchant's weekly hours object for Moshi, one nullable string per day from
 * sunday to saturday. fromJson matches keys by their index in options, keeps whatever each day
 * holds, and passes the seven values positionally to the constructor. toJson writes all seven keys
 * in the same order. Nothing is required, so an empty object {} gives all seven days null.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardsOperatingHoursResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsOperatingHoursResponse>() {

    /**
     * Indices 0 to 6 run sunday to saturday and must stay aligned with the when branches and with
     * the constructor order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
    /**
     * One String adapter serves all seven days.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sunday")

    override fun fromJson(reader: JsonReader): RewardsOperatingHoursResponse {
        var sunday: String? = null
        var monday: String? = null
        var tuesday: String? = null
        var wednesday: String? = null
        var thursday: String? = null
        var friday: String? = null
        var saturday: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An absent day and a day sent as null both end up null, so callers cannot tell the
            // two apart.
            when (reader.selectName(options)) {
                0 -> sunday = nullableStringAdapter.fromJson(reader)
                1 -> monday = nullableStringAdapter.fromJson(reader)
                2 -> tuesday = nullableStringAdapter.fromJson(reader)
                3 -> wednesday = nullableStringAdapter.fromJson(reader)
                4 -> thursday = nullableStringAdapter.fromJson(reader)
                5 -> friday = nullableStringAdapter.fromJson(reader)
                6 -> saturday = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so swapping two locals here would silently move hours to the
        // wrong weekday.
        return RewardsOperatingHoursResponse(sunday, monday, tuesday, wednesday, thursday, friday, saturday)
    }

    /**
     * With the writer's default of not serializing nulls, a null day's key is left out of the
     * output instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value: RewardsOperatingHoursResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sunday")
        nullableStringAdapter.toJson(writer, value.sunday)
        writer.name("monday")
        nullableStringAdapter.toJson(writer, value.monday)
        writer.name("tuesday")
        nullableStringAdapter.toJson(writer, value.tuesday)
        writer.name("wednesday")
        nullableStringAdapter.toJson(writer, value.wednesday)
        writer.name("thursday")
        nullableStringAdapter.toJson(writer, value.thursday)
        writer.name("friday")
        nullableStringAdapter.toJson(writer, value.friday)
        writer.name("saturday")
        nullableStringAdapter.toJson(writer, value.saturday)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsOperatingHoursResponse)"
}
