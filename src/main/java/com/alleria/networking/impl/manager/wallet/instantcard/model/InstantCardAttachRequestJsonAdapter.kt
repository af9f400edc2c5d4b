/*
 * Converts InstantCardAttachRequest to and from a JSON object keyed name_on_card and last_four.
 * fromJson matches each key against options by index, keeps values in locals until the object
 * closes, then builds the class. toJson writes both keys in that order with the same string
 * adapter. A JSON null value, a missing key or a null object all throw rather than yield null.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InstantCardAttachRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantCardAttachRequest>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is name_on_card and 1 is
     * last_four.
     */
    private val options: Options =
        Options.of("name_on_card", "last_four")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nameOnCard")

    override fun toString(): String = "GeneratedJsonAdapter(InstantCardAttachRequest)"

    override fun fromJson(reader: JsonReader): InstantCardAttachRequest {
        var nameOnCard: String? = null
        var lastFour: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value, so {"last_four":"1","last_four":"2"} keeps "2".
            when (reader.selectName(options)) {
                0 -> nameOnCard =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nameOnCard",
                        "name_on_card",
                        reader,
                    )
                1 -> lastFour =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastFour",
                        "last_four",
                        reader,
                    )
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        return InstantCardAttachRequest(
            nameOnCard = nameOnCard
                ?: throw Util.missingProperty("nameOnCard", "name_on_card", reader),
            lastFour = lastFour
                ?: throw Util.missingProperty("lastFour", "last_four", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstantCardAttachRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name_on_card")
        stringAdapter.toJson(writer, value_.nameOnCard)
        writer.name("last_four")
        stringAdapter.toJson(writer, value_.lastFour)
        writer.endObject()
    }
}
