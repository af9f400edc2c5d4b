/*
 * Reads and writes AuthPreferences as a JSON object with two Boolean fields. fromJson matches
 * names against options and decodes each value with the shared Boolean adapter, clearing that
 * field's bit in a mask. If both fields were found, it calls the plain constructor. Otherwise it
 * calls the reflective default-value constructor, looked up once and cached, which fills in the
 * missing fields. toJson always writes both fields, in a fixed order.
 */
package com.alleria.models.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<AuthPreferences>() {
    /**
     * selectName returns 0 or 1 for these names, in this order, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isOnLaunchLockEnabled",
        "hasValidatedPasscodeUpc"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isOnLaunchLockEnabled"
    )
    @Volatile
    private var constructorCache:
            Constructor<AuthPreferences>? = null

    override fun fromJson(reader: JsonReader): AuthPreferences {
        var isOnLaunchLockEnabled = false
        var hasValidatedPasscodeUpc = false
        // A set bit marks a property missing from the JSON, to be filled by its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    isOnLaunchLockEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isOnLaunchLockEnabled",
                            "isOnLaunchLockEnabled",
                            reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    hasValidatedPasscodeUpc = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasValidatedPasscodeUpc",
                            "hasValidatedPasscodeUpc",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4: both fields were present and no defaults are needed.
        // With only isOnLaunchLockEnabled present, mask is -2 and the reflective path runs.
        if (mask == -4) {
            return AuthPreferences(
                isOnLaunchLockEnabled = isOnLaunchLockEnabled,
                hasValidatedPasscodeUpc = hasValidatedPasscodeUpc
            )
        }
        val constructor = constructorCache
            ?: AuthPreferences::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
        // Bits still set in mask tell the constructor which parameters take their declared
        // default, false, and the trailing null fills the marker parameter.
        return constructor.newInstance(isOnLaunchLockEnabled, hasValidatedPasscodeUpc, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AuthPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isOnLaunchLockEnabled")
        booleanAdapter.toJson(writer, value_.isOnLaunchLockEnabled)
        writer.name("hasValidatedPasscodeUpc")
        booleanAdapter.toJson(writer, value_.hasValidatedPasscodeUpc)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthPreferences)"
}
