/*
 * Converts ActivityCardResponse.ActionResponse to and from a JSON object with the keys "key" and
 * "text". fromJson reads both values through one shared String adapter into local holders and
 * skips any other key. It builds the value only after the object is closed, failing if either key
 * is absent or null. toJson always writes "key" then "text".
 */
package com.alleria.networking.impl.manager.wallet.account.model

import util.StringFormatter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityCardResponse_ActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityCardResponse.ActionResponse>()  {

    /**
     * selectName returns the position of the matched name in this list, so "key" gives 0 and
     * "text" gives 1; the branches in fromJson depend on this order.
     */
    private val options: Options = Options.of("key", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "rawKey")

    override fun toString(): String {
        return StringFormatter.format(57, "GeneratedJsonAdapter(ActivityCardResponse.ActionResponse)")
    }

    override fun fromJson(reader: JsonReader): ActivityCardResponse.ActionResponse {
        var rawKey: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> rawKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawKey", "key", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be known once the whole object has been read, so a missing key is
        // reported here, after endObject, with missingProperty.
        return ActivityCardResponse.ActionResponse(
            rawKey = rawKey ?: throw Util.missingProperty("rawKey", "key", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Passing null throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
     * a null value.
     */
    override fun toJson(writer: JsonWriter, value_: ActivityCardResponse.ActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.rawKey)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
