/*
 * Converts CommonPreferences to and from JSON objects. fromJson matches each key against a fixed
 * name table, reads the value with a per-type adapter, and clears one mask bit for each property
 * it finds; unknown keys are skipped. If all five properties were present it calls the ordinary
 * constructor. Otherwise it passes the mask to the default-arguments constructor, found once by
 * reflection and then cached, so absent fields get their declared defaults. toJson writes all five
 * properties in a fixed order, and the per-type adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package com.alleria.models.api.common

import com.alleria.models.api.profile.ThemeSetting
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class CommonPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<CommonPreferences>() {
    /**
     * A name's index in this table is the value selectName returns, so this order must match
     * branches 0 to 4 in fromJson and the mask bit each branch clears.
     */
    private val options =
        JsonReader.Options.of(
            "lastReviewPromptTime",
            "themeSetting",
            "madeDecisionAboutLocationPermissions",
            "shownScheduledMaintenanceIds",
            "shownActiveMaintenanceIds",
        )

    private val nullableZonedDateTimeAdapter = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "lastReviewPromptTime")

    private val themeSettingAdapter = moshi.adapter<ThemeSetting>(ThemeSetting::class.java, emptySet(), "themeSetting")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "madeDecisionAboutLocationPermissions")

    /**
     * The two set properties share this one adapter because both have the same parameterized type,
     * Set<String>.
     */
    private val mutableSetOfStringAdapter =
        moshi.adapter<Set<String>>(
            Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(),
            "shownScheduledMaintenanceIds",
        )

    /**
     * The field is volatile so a constructor found by one thread is visible to others; two calls
     * racing on an empty cache just repeat the same lookup.
     */
    @Volatile private var constructorCache: Constructor<CommonPreferences>? = null

    override fun fromJson(reader: JsonReader): CommonPreferences {
        var lastReviewPromptTime: ZonedDateTime? = null
        var themeSetting: ThemeSetting? = null
        // These starting values matter only on the ordinary-constructor path, where every one has
        // been overwritten; on the default path, a set mask bit makes the constructor ignore the
        // value passed for that property.
        var madeDecisionAboutLocationPermissions: Boolean? = false
        var shownScheduledMaintenanceIds: Set<String>? = null
        var shownActiveMaintenanceIds: Set<String>? = null

        // A cleared bit marks a property that was present in the JSON.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside options; skipName and skipValue then move
            // past that whole entry, nested values included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the other branches, this one accepts and keeps an explicit JSON null,
                    // because the property type is nullable.
                    lastReviewPromptTime = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A key that is present with a JSON null value throws here instead of falling
                    // back to the default, because themeSetting is non-null.
                    themeSetting =
                        themeSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "themeSetting",
                            "themeSetting",
                            reader,
                        )
                    // -3 is the inverse of 2 and clears bit 1; likewise -5, -9 and -17 clear bits
                    // 2, 3 and 4, so each property owns the bit at its options index.
                    mask = mask and -3
                }
                2 -> {
                    madeDecisionAboutLocationPermissions =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "madeDecisionAboutLocationPermissions",
                            "madeDecisionAboutLocationPermissions",
                            reader,
                        )
                    mask = mask and -5
                }
                3 -> {
                    shownScheduledMaintenanceIds =
                        mutableSetOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shownScheduledMaintenanceIds",
                            "shownScheduledMaintenanceIds",
                            reader,
                        )
                    mask = mask and -9
                }
                4 -> {
                    shownActiveMaintenanceIds =
                        mutableSetOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shownActiveMaintenanceIds",
                            "shownActiveMaintenanceIds",
                            reader,
                        )
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every property appeared. For example,
        // JSON holding only themeSetting and madeDecisionAboutLocationPermissions gives -1 and -3
        // and -5 = -7, so the else branch runs with bits 0, 3 and 4 still set, which yields a null
        // review time and two empty sets.
        if (mask == -32) {
            // The non-null assertions hold because each of these branches either stored a non-null
            // value or threw.
            return CommonPreferences(
                lastReviewPromptTime = lastReviewPromptTime,
                themeSetting = themeSetting!!,
                madeDecisionAboutLocationPermissions = madeDecisionAboutLocationPermissions!!,
                shownScheduledMaintenanceIds = shownScheduledMaintenanceIds!!,
                shownActiveMaintenanceIds = shownActiveMaintenanceIds!!,
            )
        } else {
            // Missing properties go through the default-arguments constructor.
            val localConstructor: Constructor<CommonPreferences> =
                this.constructorCache
                    ?: CommonPreferences::class.java.getDeclaredConstructor(
                        ZonedDateTime::class.java,
                        ThemeSetting::class.java,
                        Boolean::class.java,
                        Set::class.java,
                        Set::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorCache = it }
            // The arguments follow the parameter types looked up above: the five values, then the
            // mask whose set bits select defaults, then null for the trailing marker parameter.
            return localConstructor.newInstance(
                lastReviewPromptTime,
                themeSetting,
                madeDecisionAboutLocationPermissions,
                shownScheduledMaintenanceIds,
                shownActiveMaintenanceIds,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommonPreferences?,
    ) {
        // Null is rejected because this adapter writes only objects; wrapping it with nullSafe()
        // makes a null value come out as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("lastReviewPromptTime")
        // The nullable time is passed to its adapter unchanged, null included.
        this.nullableZonedDateTimeAdapter.toJson(writer, value_.lastReviewPromptTime)
        writer.name("themeSetting")
        this.themeSettingAdapter.toJson(writer, value_.themeSetting)
        writer.name("madeDecisionAboutLocationPermissions")
        this.booleanAdapter.toJson(writer, value_.madeDecisionAboutLocationPermissions)
        writer.name("shownScheduledMaintenanceIds")
        this.mutableSetOfStringAdapter.toJson(writer, value_.shownScheduledMaintenanceIds)
        writer.name("shownActiveMaintenanceIds")
        this.mutableSetOfStringAdapter.toJson(writer, value_.shownActiveMaintenanceIds)
        writer.endObject()
    }

    /**
     * The builder's capacity of 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(CommonPreferences)") }
}
