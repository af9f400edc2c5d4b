/*
 * Converts UpgradeAccountRequest, a list of TermRequest entries under the key terms, to and from
 * JSON. fromJson reads the terms array through Moshi's list adapter for TermRequest and skips
 * every other key. toJson writes an object with that single key.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class UpgradeAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpgradeAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "terms",
    )

    /**
     * Each element is handled by the adapter Moshi has for TermRequest. An empty array is accepted
     * and yields an empty list.
     */
    private val listAdapter: JsonAdapter<List<TermRequest>> =
        moshi.adapter<List<TermRequest>>(
            Types.newParameterizedType(
                MutableList::class.java,
                TermRequest::class.java,
            ),
            emptySet(),
            "terms",
        )

    override fun fromJson(reader: JsonReader): UpgradeAccountRequest {
        var terms: List<TermRequest>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here at once. A repeated terms key replaces the earlier list.
                0 -> {
                    terms = listAdapter.fromJson(reader)
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "terms", reader)
                    }
                }
            }
        }
        reader.endObject()

        // An object without terms, such as {}, gets this far and then fails with a
        // missing-property error.
        return UpgradeAccountRequest(
            terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
        )
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(UpgradeAccountRequest)")
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpgradeAccountRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("terms")
        listAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
