/*
 * Converts PayPreferences to and from a JSON object with two boolean keys for Moshi. fromJson
 * starts from the defaults, both true, and overwrites a field for each key it finds, while toJson
 * always writes both keys.
 */
package com.alleria.models.api.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<PayPreferences>() {

    private val options: JsonReader.Options = JsonReader.Options.of("shouldShowGuidedTour", "showBalance")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "shouldShowGuidedTour")

    override fun fromJson(reader: JsonReader): PayPreferences {
        // Absent keys keep the defaults of PayPreferences(); an explicit null for a non-null field throws.
        var result = PayPreferences()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key keeps true, so {"showBalance":false} gives shouldShowGuidedTour
                // true, showBalance false and isBackupBalanceOptedIn() false; a JSON null for
                // either key throws.
                0 -> result = result.copy(
                    shouldShowGuidedTour = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldShowGuidedTour", "shouldShowGuidedTour", reader)
                )
                1 -> result = result.copy(
                    showBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showBalance", "showBalance", reader)
                )
                -1 -> {
                    // Keys other than the two options are skipped, name first, because selectName
                    // leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: PayPreferences?) {
        // A null value cannot be written; a caller that needs that must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shouldShowGuidedTour")
        booleanAdapter.toJson(writer, value.shouldShowGuidedTour)
        writer.name("showBalance")
        booleanAdapter.toJson(writer, value.showBalance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PayPreferences)"
}
