/*
 * Reads and writes the PasscodeWrapper object found under settings, whose only known key is
 * PASSCODE_REQD. Unlike the other adapters here, it never throws for a missing or null value. The
 * property is nullable, so whatever the string adapter returns, including null, is stored as is.
 * Unknown keys are skipped. toJson writes the one key with the current value.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
internal class UnauthenticatedLocationResponse_PasscodeWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnauthenticatedLocationResponse.PasscodeWrapper>() {
    private val options = JsonReader.Options.of("PASSCODE_REQD")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "passcodeRequirement")

    override fun fromJson(reader: JsonReader): UnauthenticatedLocationResponse.PasscodeWrapper {
        var passcodeRequirement: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check here because passcodeRequirement is a nullable
                    // String. If the JSON value is null, null is stored.
                    passcodeRequirement = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // If PASSCODE_REQD never appeared, the variable is still null. For example, {} becomes
        // PasscodeWrapper(passcodeRequirement = null).
        return UnauthenticatedLocationResponse.PasscodeWrapper(
            passcodeRequirement = passcodeRequirement,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnauthenticatedLocationResponse.PasscodeWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PASSCODE_REQD")
        // A null passcodeRequirement is passed straight to the string adapter, so that adapter and
        // the writer's settings decide what is written.
        stringAdapter.toJson(writer, value_.passcodeRequirement)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UnauthenticatedLocationResponse.PasscodeWrapper)"
    }
}
