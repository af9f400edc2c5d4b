/*
 * Converts PasscodeBiometricsPreferences to and from a JSON object for Moshi. fromJson begins with
 * the defaults (no passcode and all three flags false) and overwrites one field for each key it
 * recognises. toJson writes all four keys in the order of options.
 */
package com.alleria.models.api.passcodebiometrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasscodeBiometricsPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeBiometricsPreferences>() {

    /**
     * selectName returns indices 0 to 3, which map to the branches of fromJson, so the names and
     * the branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("encryptedPasscode", "isFingerprintEnabled", "shouldCheckTamperResponse", "donePressed")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "encryptedPasscode")
    /**
     * One Boolean adapter serves all three flags, even though the field name passed to the lookup
     * is isFingerprintEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFingerprintEnabled")

    override fun fromJson(reader: JsonReader): PasscodeBiometricsPreferences {
        // Absent keys keep the defaults of PasscodeBiometricsPreferences(); an explicit null for a non-null field throws.
        var result = PasscodeBiometricsPreferences()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = result.copy(encryptedPasscode = nullableStringAdapter.fromJson(reader))
                // A JSON null for a flag throws rather than falling back to false. For example,
                // {"isFingerprintEnabled":true} on its own gives fingerprint on, no passcode, and
                // the other two flags false.
                1 -> result = result.copy(
                    isFingerprintEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFingerprintEnabled", "isFingerprintEnabled", reader)
                )
                2 -> result = result.copy(
                    shouldCheckTamperResponse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldCheckTamperResponse", "shouldCheckTamperResponse", reader)
                )
                3 -> result = result.copy(
                    donePressed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("donePressed", "donePressed", reader)
                )
                -1 -> {
                    // Unknown keys are skipped name first and then value, because selectName does
                    // not consume a name it cannot match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: PasscodeBiometricsPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null encryptedPasscode is written as null or dropped according to the writer's
        // serializeNulls setting, and both read back as null.
        writer.name("encryptedPasscode")
        nullableStringAdapter.toJson(writer, value.encryptedPasscode)
        writer.name("isFingerprintEnabled")
        booleanAdapter.toJson(writer, value.isFingerprintEnabled)
        writer.name("shouldCheckTamperResponse")
        booleanAdapter.toJson(writer, value.shouldCheckTamperResponse)
        writer.name("donePressed")
        booleanAdapter.toJson(writer, value.donePressed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasscodeBiometricsPreferences)"
}
