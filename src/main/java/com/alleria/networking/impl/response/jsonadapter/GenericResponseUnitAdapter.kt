/*
 * Reads a body that carries no data payload, walking the caller's reader directly instead of a
 * peek copy. The raw "meta" text is captured during the walk and parsed afterwards with a
 * MetadataResponse adapter. That outcome then picks between MetaResponse and EmptyResponse.
 */
package com.alleria.networking.impl.response.jsonadapter

import com.alleria.networking.impl.response.model.MetadataResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import network.response.ApiResult
import network.response.EmptyResponse
import network.response.MetaResponse
import java.io.EOFException
import java.nio.charset.Charset

/**
 * Reads bodies that carry no data. The result is MetaResponse when "meta" parses, otherwise
 * EmptyResponse. It is never null.
 */
internal class GenericResponseUnitAdapter(
    private val moshi: Moshi
) : JsonAdapter<ApiResult>() {

    private val options = JsonReader.Options.of("meta")

    @FromJson
    override fun fromJson(reader: JsonReader): ApiResult {
        var metadataJson: String? = null

        val jsonReader = reader

        try {
            // Only EOFException is caught; other read errors, such as a body that is not an
            // object, propagate out of fromJson.
            jsonReader.beginObject()

            while (jsonReader.hasNext()) {
                when (jsonReader.selectName(options)) {
                    // A JSON null "meta" is consumed by nextNull and counts as absent; any other
                    // value makes nextNull throw without consuming it, so its raw text is read
                    // instead.
                    0 -> try {
                        jsonReader.nextNull<MetadataResponse>()
                    } catch (e: JsonDataException) {
                        metadataJson = jsonReader.nextSource().readString(Charset.defaultCharset())
                    }

                    else -> {
                        // selectName leaves an unmatched name unconsumed, hence skipName before
                        // skipValue.
                        jsonReader.skipName()
                        jsonReader.skipValue()
                    }
                }
            }

            jsonReader.endObject()
        } catch (exception: EOFException) {
            // An empty body has no metadata.
        }

        // A malformed "meta" yields EmptyResponse rather than a failed read.
        val metadata: MetadataResponse? = metadataJson?.let { jsonData ->
            val metadataAdapter: JsonAdapter<MetadataResponse> =
                moshi.adapter(MetadataResponse::class.java)

            try {
                metadataAdapter.fromJson(jsonData)
            } catch (e: JsonDataException) {
                null
            }
        }

        val response: ApiResult = if (metadata != null) {
            MetaResponse(metadata)
        } else {
            EmptyResponse
        }

        return response
    }

    /**
     * Writes the value's string form.
     */
    @Suppress("unused")
    @ToJson
    override fun toJson(jsonWriter: JsonWriter, value: ApiResult?) {
        // A null value is written as the string "null", not as a JSON null.
        jsonWriter.value(value.toString())
    }
}
