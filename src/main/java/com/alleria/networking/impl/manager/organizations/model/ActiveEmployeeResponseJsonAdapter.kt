/*
 * Reads and writes ActiveEmployeeResponse as a one-key JSON object, passing the employee_id value
 * through a String adapter from the supplied Moshi. fromJson requires that key and ignores any
 * others.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

public class ActiveEmployeeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveEmployeeResponse>() {
    private val options: JsonReaderOptions = JsonReaderOptions.of("employee_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "employeeId"
    )

    override fun fromJson(reader: JsonReader): ActiveEmployeeResponse {
        reader.beginObject()
        var employeeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws, and a duplicate employee_id key keeps the last
                    // value.
                    employeeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("employeeId", "employee_id", reader)
                }

                -1 -> {
                    // Unrecognised keys are skipped together with their whole value, so extra
                    // fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If employee_id never appeared, the local is still null and a missing-property error is
        // thrown instead of building the object.
        return ActiveEmployeeResponse(
            employeeId = employeeId ?: throw Util.missingProperty("employeeId",
                "employee_id", reader)
        )
    }

    /**
     * Null input is refused; callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ActiveEmployeeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employee_id")
        stringAdapter.toJson(writer, value.employeeId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ActiveEmployeeResponse")
        append(')')
    }
}
