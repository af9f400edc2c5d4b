/*
 * fromJson scans the object for its one known key, skips every other key, and clears bit 0 of a
 * mask when the key is read. A mask of -2 means the flag was present and the plain constructor is
 * used. A mask of -1 goes through the cached reflective default-arguments constructor, so the
 * class default applies. toJson always writes that one key.
 */
package com.alleria.models.api.galvemex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes GalveMexPreferences. An absent field falls back to the class
 * default, while an explicit JSON null is rejected.
 */
class GalveMexPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<GalveMexPreferences>() {
    private val options = JsonReader.Options.of("hasSeenGalveMexIntro")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasSeenGalveMexIntro")

    @Volatile private var constructorCache: Constructor<GalveMexPreferences>? = null

    override fun fromJson(reader: JsonReader): GalveMexPreferences {
        // When the key is absent, this false never reaches the object, because bit 0 stays set and
        // the constructor substitutes its own default.
        var hasSeenGalveMexIntro: Boolean? = false

        // A cleared bit marks a property that was present in the JSON.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasSeenGalveMexIntro = booleanAdapter.fromJson(reader)
                    // An explicit JSON null arrives here as null and becomes an error naming the
                    // property, instead of being treated like a missing key.
                    if (hasSeenGalveMexIntro == null) {
                        throw Util.unexpectedNull(
                            "hasSeenGalveMexIntro",
                            "hasSeenGalveMexIntro",
                            reader,
                        )
                    }
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, which is -1 with bit 0 cleared, so this branch runs only if the key was
        // read; a repeated key clears the same bit again, and the last value wins.
        if (mask == 1.inv()) {
            return GalveMexPreferences(
                hasSeenGalveMexIntro = hasSeenGalveMexIntro!!,
            )
        } else {
            // Missing properties go through the default-arguments constructor.
            val localConstructor: Constructor<GalveMexPreferences> =
                this.constructorCache
                    ?: GalveMexPreferences::class.java.getDeclaredConstructor(
                        Boolean::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // The mask tells the constructor which arguments to ignore, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                hasSeenGalveMexIntro,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GalveMexPreferences?) {
        // Null values have to be handled by wrapping the adapter with nullSafe(), not here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasSeenGalveMexIntro")
        this.booleanAdapter.toJson(writer, value_.hasSeenGalveMexIntro)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(GalveMexPreferences)") }
}
