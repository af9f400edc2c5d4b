/*
 * Reads and writes UnauthenticatedLocationResponse as a JSON object whose one required key,
 * settings, holds a nested object. The settings value is handed to the Moshi adapter for
 * PasscodeWrapper, so parsing the inner PASSCODE_REQD field happens there. This adapter only
 * checks that the value is present and not null. Other top-level keys are skipped. Writing emits
 * settings and delegates the inner object to the same nested adapter.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
internal class UnauthenticatedLocationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnauthenticatedLocationResponse>() {
    private val options = JsonReader.Options.of("settings")

    /**
     * Resolved from the Moshi instance passed in, so that instance must be able to supply an
     * adapter for PasscodeWrapper.
     */
    private val passcodeWrapperAdapter = moshi.adapter<UnauthenticatedLocationResponse.PasscodeWrapper>(
        UnauthenticatedLocationResponse.PasscodeWrapper::class.java,
        emptySet(),
        "passcodeWrapper",
    )

    override fun fromJson(reader: JsonReader): UnauthenticatedLocationResponse {
        var passcodeWrapper: UnauthenticatedLocationResponse.PasscodeWrapper? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for settings fails here. An empty object such as {} is accepted,
                    // and the nested adapter returns a wrapper with a null passcodeRequirement.
                    passcodeWrapper = passcodeWrapperAdapter.fromJson(reader)
                        ?: throw unexpectedNull("passcodeWrapper", "settings", reader)
                }
            }
        }
        reader.endObject()

        // Reached with a null wrapper only when no settings key appeared, for example for the
        // input {"other":1}.
        return UnauthenticatedLocationResponse(
            passcodeWrapper = passcodeWrapper
                ?: throw missingProperty("passcodeWrapper", "settings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnauthenticatedLocationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("settings")
        passcodeWrapperAdapter.toJson(writer, value_.passcodeWrapper)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UnauthenticatedLocationResponse)"
    }
}
