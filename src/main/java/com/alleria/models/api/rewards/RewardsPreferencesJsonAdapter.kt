/*
 * Converts RewardsPreferences to and from a JSON object whose only recognised key is
 * rewardsPrograms, and hands the list itself to a Moshi list adapter. While reading, a bitmask
 * records whether the key appeared. If it did, the primary constructor is called directly;
 * otherwise a reflected default-argument constructor supplies the empty-list default. Writing
 * always emits the key.
 */
package com.alleria.models.api.rewards

import app.parcel6.DetailsKind as RewardsProgramType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardsPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewardsPrograms")

    /**
     * Built once from the Moshi instance for List<RewardsProgramType>, and shared by fromJson and
     * toJson.
     */
    private val listAdapter: JsonAdapter<List<RewardsProgramType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RewardsProgramType::class.java),
            emptySet(),
            "rewardsPrograms",
        )

    @Volatile
    private var cachedConstructor: Constructor<RewardsPreferences>? = null

    override fun fromJson(reader: JsonReader): RewardsPreferences {
        var rewardsPrograms: List<RewardsProgramType>? = null
        // Bit 0 is cleared once rewardsPrograms has been read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skip unknown properties.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rewardsPrograms = listAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here instead of being mapped to the
                    // default.
                    if (rewardsPrograms == null) {
                        throw Util.unexpectedNull(
                            "rewardsPrograms",
                            "rewardsPrograms",
                            reader,
                        )
                    }
                    // Clearing bit 0 (-1 becomes -2) marks the list as supplied; a repeated key
                    // just overwrites the list.
                    mask = -2
                }
            }
        }
        reader.endObject()

        // Example: a reader given {"rewardsPrograms":[]} sets mask to -2 and takes the direct
        // call, while {} leaves mask at -1 and rewardsPrograms null.
        return if (mask == -2) {
            @Suppress("UNCHECKED_CAST")
            RewardsPreferences(
                rewardsPrograms as List<RewardsProgramType>,
            )
        } else {
            // A property was absent; the synthetic constructor applies its default value.
            val localConstructor = cachedConstructor
                ?: RewardsPreferences::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            // Because bit 0 of mask is still set, the constructor ignores the null list and uses
            // emptyList(); the trailing null fills the marker parameter.
            localConstructor.newInstance(
                rewardsPrograms,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RewardsPreferences?) {
        // Null is refused here, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("rewardsPrograms")
        listAdapter.toJson(writer, value_.rewardsPrograms)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(RewardsPreferences)") }
}
