/*
 * Converts NotificationRegistrationResponse to and from a JSON object, handing each value to a
 * String or primitive Boolean adapter obtained from the supplied Moshi. fromJson collects values
 * into nullable locals while scanning keys in any order. It builds the object only after the
 * closing brace, so both keys must appear. toJson writes the two keys back in a fixed order.
 */
package com.alleria.networking.impl.manager.notifications.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

public class NotificationRegistrationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationRegistrationResponse>() {
    /**
     * selectName returns the index into this list, so 0 means notification_key and 1 means
     * enabled; this order must match the when branches in fromJson.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("notification_key", "enabled")

    private val notificationKeyAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "notificationKey"
    )

    private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled"
    )

    override fun fromJson(reader: JsonReader): NotificationRegistrationResponse {
        reader.beginObject()
        var notificationKey: String? = null
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a repeated key simply
                    // overwrites the earlier value.
                    notificationKey = notificationKeyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("notificationKey", "notification_key", reader)
                }
                1 -> {
                    enabled = enabledAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                -1 -> {
                    // Unknown keys are discarded together with their whole value, even a nested
                    // object, instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which raises a missing-property error
        // naming both the Kotlin and JSON names.
        return NotificationRegistrationResponse(
            notificationKey = notificationKey ?: throw Util.missingProperty("notificationKey",
                "notification_key", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notification_key")
        notificationKeyAdapter.toJson(writer, value.notificationKey)
        writer.name("enabled")
        enabledAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("NotificationRegistrationResponse")
        append(')')
    }
}
