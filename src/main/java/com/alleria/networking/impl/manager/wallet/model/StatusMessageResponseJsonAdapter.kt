/*
 * Reads and writes StatusMessageResponse as a JSON object with header, body, contact_phone and
 * contact_email. fromJson fills four nullable locals in one pass and requires header and body
 * after the object closes. The two contact fields pass through as null when absent or null. toJson
 * emits the four keys in that order. contactPhoneAdapter, typed String?, serves both contact
 * fields, and stringAdapter serves the required ones.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StatusMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusMessageResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "header",
            "body",
            "contact_phone",
            "contact_email",
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "header")
    /**
     * Declared as String?, so its result may be null without a check; it is also reused for
     * contact_email.
     */
    private val contactPhoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contactPhoneNumber")

    override fun fromJson(reader: JsonReader): StatusMessageResponse {
        var header: String? = null
        var body: String? = null
        var contactPhoneNumber: String? = null
        var contactEmail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name the property as header_, paired with the JSON key header.
                    header = stringAdapter.fromJson(reader) ?: throw unexpectedNull("header_", "header", reader)
                }

                1 -> {
                    body = stringAdapter.fromJson(reader) ?: throw unexpectedNull("body", "body", reader)
                }

                2 -> {
                    // There is no elvis here: JSON null and a missing key both produce null, which
                    // matches the nullable property.
                    contactPhoneNumber = contactPhoneAdapter.fromJson(reader)
                }

                3 -> {
                    contactEmail = contactPhoneAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"header":"h"}, body is still null here, so missingProperty is thrown for body.
        return StatusMessageResponse(
            header = header ?: throw missingProperty("header_", "header", reader),
            body = body ?: throw missingProperty("body", "body", reader),
            contactPhoneNumber = contactPhoneNumber,
            contactEmail = contactEmail,
        )
    }

    override fun toJson(writer: JsonWriter, value: StatusMessageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("contact_phone")
        // Null contact values go to the writer as JSON null, so whether these keys appear depends
        // on its serializeNulls setting.
        contactPhoneAdapter.toJson(writer, value.contactPhoneNumber)
        writer.name("contact_email")
        contactPhoneAdapter.toJson(writer, value.contactEmail)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StatusMessageResponse").append(')')
    }
}
