/*
 * Converts KycUrisResponse to and from a JSON object with two required string keys. fromJson reads
 * both in one pass over the object and skips any other keys. It builds the response only after
 * endObject and throws if either key was missing or null. toJson writes both keys with the single
 * shared String adapter.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class KycUrisResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KycUrisResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "standard_uri",
            "additional_documentation_uri",
        )
    /**
     * One adapter serves both fields because both are non-null Strings; the null checks are done
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "standardUri")

    override fun fromJson(reader: JsonReader): KycUrisResponse {
        var standardUri: String? = null
        var additionalDocumentationUri: String? = null

        reader.beginObject()
        // Keys may come in any order; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty string is accepted; only JSON null is rejected.
                    standardUri =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("standardUri", "standard_uri", reader)
                }

                1 -> {
                    additionalDocumentationUri =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "additionalDocumentationUri",
                            "additional_documentation_uri",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"standard_uri":"a"} reaches here with additionalDocumentationUri still
        // null and fails with missingProperty, which names both its Kotlin and JSON names.
        return KycUrisResponse(
            standardUri = standardUri ?: throw missingProperty("standardUri", "standard_uri", reader),
            additionalDocumentationUri =
                additionalDocumentationUri ?: throw missingProperty(
                    "additionalDocumentationUri",
                    "additional_documentation_uri",
                    reader
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: KycUrisResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("standard_uri")
        stringAdapter.toJson(writer, value.standardUri)
        writer.name("additional_documentation_uri")
        stringAdapter.toJson(writer, value.additionalDocumentationUri)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the text: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("KycUrisResponse").append(')')
    }
}
