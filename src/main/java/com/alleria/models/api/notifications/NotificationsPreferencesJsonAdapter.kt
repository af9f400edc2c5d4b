/*
 * Converts NotificationsPreferences to and from a JSON object with one boolean field. While
 * reading, a bit mask tracks whether that field appeared. If it did, the primary constructor is
 * called; otherwise a cached synthetic constructor receives the mask so the declared default
 * applies. Writing always emits the field.
 */
package com.alleria.models.api.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Generated Moshi adapter for NotificationsPreferences
class NotificationsPreferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationsPreferences>() {

    private val options = JsonReader.Options.of("hasSeenNotificationPermissionSheet")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSeenNotificationPermissionSheet")

    @Volatile
    private var constructorRef: Constructor<NotificationsPreferences>? = null

    override fun fromJson(reader: JsonReader): NotificationsPreferences {
        var hasSeenNotificationPermissionSheet: Boolean = false
        // All bits start set, meaning every parameter is missing; clearing bit 0 records that the
        // JSON supplied the field.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    hasSeenNotificationPermissionSheet = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasSeenNotificationPermissionSheet", "hasSeenNotificationPermissionSheet", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown names are skipped along with their values, so extra keys are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This mask value means bit 0 was cleared and the field was read, so no default is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return NotificationsPreferences(
                hasSeenNotificationPermissionSheet = hasSeenNotificationPermissionSheet,
            )
        }

        // The constructor is looked up once by reflection and cached in the volatile field.
        // Concurrent first calls may each look it up, which yields an equivalent constructor.
        val constructor = constructorRef ?: NotificationsPreferences::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // With mask -1 (field absent), the synthetic constructor ignores the passed false and
        // applies the declared default.
        return constructor.newInstance(hasSeenNotificationPermissionSheet, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NotificationsPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hasSeenNotificationPermissionSheet")
        booleanAdapter.toJson(writer, value.hasSeenNotificationPermissionSheet)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsPreferences)"
}
