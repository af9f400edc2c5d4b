/*
 * Reads and writes NewPhoneNumberCodeRequest JSON with Moshi, sending all three keys through one
 * shared String delegate. fromJson matches keys by their index in the options table, skips unknown
 * keys and fails on any null or absent key. toJson writes the three keys in table order.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewPhoneNumberCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewPhoneNumberCodeRequest>() {

    /**
     * Indices 0 to 2 here drive the when branches in fromJson. access_code fills the passcode
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "old_phone_number",
            "new_phone_number",
            "access_code",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "oldPhoneNumber")

    override fun fromJson(reader: JsonReader): NewPhoneNumberCodeRequest {
        reader.beginObject()
        var oldPhoneNumber: String? = null
        var newPhoneNumber: String? = null
        var passcode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null fails at once through unexpectedNull. A key sent twice keeps the
                // later value.
                0 -> oldPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPhoneNumber", "old_phone_number", reader)
                1 -> newPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPhoneNumber", "new_phone_number", reader)
                2 -> passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode", "access_code", reader)
                else -> { }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, checked in argument order, so an object lacking
        // both phone numbers reports old_phone_number.
        return NewPhoneNumberCodeRequest(
            oldPhoneNumber = oldPhoneNumber ?: throw Util.missingProperty("oldPhoneNumber", "old_phone_number", reader),
            newPhoneNumber = newPhoneNumber ?: throw Util.missingProperty("newPhoneNumber", "new_phone_number", reader),
            passcode = passcode ?: throw Util.missingProperty("passcode", "access_code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NewPhoneNumberCodeRequest?) {
        // Writing a null value throws here; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_phone_number"); stringAdapter.toJson(writer, value.oldPhoneNumber)
        writer.name("new_phone_number"); stringAdapter.toJson(writer, value.newPhoneNumber)
        writer.name("access_code"); stringAdapter.toJson(writer, value.passcode)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("NewPhoneNumberCodeRequest").append(')') }
}
