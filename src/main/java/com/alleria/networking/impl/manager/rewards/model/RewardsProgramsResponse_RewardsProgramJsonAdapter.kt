/*
 * Reads and writes one rewards program object and delegates the program_type value to whatever
 * DetailsKind adapter the Moshi instance provides. fromJson keeps the value in a nullable local
 * until the object ends, then builds the program or throws if the key never appeared. Extra keys
 * are skipped, and toJson emits exactly one key.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.parcel6.DetailsKind

class RewardsProgramsResponse_RewardsProgramJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardsProgramsResponse.RewardsProgram>() {
    private val options = JsonReader.Options.of("program_type")

    /**
     * Looked up once when this adapter is built and reused for every read and write.
     */
    private val programTypeAdapter: JsonAdapter<DetailsKind> =
        moshi.adapter(DetailsKind::class.java, emptySet(), "programType")

    override fun fromJson(reader: JsonReader): RewardsProgramsResponse.RewardsProgram {
        var programType: DetailsKind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    programType = programTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("programType", "program_type", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name is
                    // skipped first and then its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RewardsProgramsResponse.RewardsProgram(
            programType = programType ?: throw missingProperty("programType", "program_type",
                reader)
        )
    }

    /**
     * Nulls are rejected here rather than written; wrapping the adapter with nullSafe() writes
     * JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: RewardsProgramsResponse.RewardsProgram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("program_type")
        programTypeAdapter.toJson(writer, value_.programType)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("RewardsProgramsResponse.RewardsProgram").append(')') }
}
