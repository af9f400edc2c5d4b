/*
 * Converts RewardsProgramsResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object once and hands the programs array to a list adapter that Moshi builds
 * from the element type. It builds the result only after the closing brace, so an absent key is
 * caught there. toJson writes the single key back, and the element adapter handles each program.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RewardsProgramsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsProgramsResponse>() {
    /**
     * selectName matches names against this list, and a name's position is the branch number in
     * fromJson, so reordering names means renumbering the when branches.
     */
    private val options = JsonReader.Options.of("programs")

    private val programsAdapter: JsonAdapter<List<RewardsProgramsResponse.RewardsProgram>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RewardsProgramsResponse.RewardsProgram::class.java), emptySet(), "programs")

    override fun fromJson(reader: JsonReader): RewardsProgramsResponse {
        var programs: List<RewardsProgramsResponse.RewardsProgram>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, while an absent key throws only after
                    // endObject; a repeated key overwrites the earlier list.
                    programs = programsAdapter.fromJson(reader) ?: throw unexpectedNull("programs",
                        "programs", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RewardsProgramsResponse(
            programs = programs ?: throw missingProperty("programs", "programs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardsProgramsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programs")
        programsAdapter.toJson(writer, value_.programs)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RewardsProgramsResponse").append(')') }
}
