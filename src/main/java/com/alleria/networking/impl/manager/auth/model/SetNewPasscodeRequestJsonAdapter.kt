/*
 * Moshi adapter that turns SetNewPasscodeRequest into a JSON object with the single string field
 * new_access_code, and reads it back. fromJson walks the object once, keeps only that field and
 * skips all other names with their values. It then builds the request, or throws if the field
 * never appeared. toJson writes the one field back. One stringAdapter, taken from the Moshi
 * instance at construction, handles the value in both directions.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetNewPasscodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetNewPasscodeRequest>() {

    /**
     * The sole name here is what makes selectName return 0 below; any other key returns -1.
     */
    private val options = JsonReader.Options.of("new_access_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPasscode")

    override fun fromJson(reader: JsonReader): SetNewPasscodeRequest {
        var newPasscode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key fails at once; an absent key is caught only after the
                // loop.
                0 -> newPasscode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPasscode", "new_access_code", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // newPasscode is still null here only when new_access_code never appeared, so {"other":1}
        // throws missingProperty.
        return SetNewPasscodeRequest(
            newPasscode = newPasscode
                ?: throw Util.missingProperty("newPasscode", "new_access_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetNewPasscodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_access_code")
        stringAdapter.toJson(writer, value.newPasscode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetNewPasscodeRequest)"
}
