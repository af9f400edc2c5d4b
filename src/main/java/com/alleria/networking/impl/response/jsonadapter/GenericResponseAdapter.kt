/*
 * Reads a response envelope into an ApiResult. The top-level fields are walked on a peek copy,
 * which captures the raw "data" and "meta" text. Each is then parsed separately, "data" with
 * dataAdapter and "meta" with a MetadataResponse adapter. When "data" yields nothing, the whole
 * body is tried as the data type. Each path that returns a result first advances the caller's
 * reader past the body.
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
import network.response.DataResponse
import network.response.MetaResponse
import network.response.ResponseWithMeta
import java.nio.charset.Charset

/**
 * Maps "data" and "meta" to ResponseWithMeta when both parse, DataResponse with data only,
 * MetaResponse with meta only, and null otherwise.
 */
internal class GenericResponseAdapter<T>(
    private val dataAdapter: JsonAdapter<T>,
    private val moshi: Moshi
) : JsonAdapter<ApiResult>() {

    private val options = JsonReader.Options.of("data", "meta")

    @FromJson
    override fun fromJson(reader: JsonReader): ApiResult? {
        var dataJson: String? = null
        var metadataJson: String? = null
        var isValid = false

        // All field reads go through this peek copy, so the real reader stays at the start of the
        // body for the whole-body attempt below.
        val peekJsonReader = reader.peekJson()

        try {
            peekJsonReader.beginObject()

            while (peekJsonReader.hasNext()) {
                when (peekJsonReader.selectName(options)) {
                    0 -> {
                        try {
                            // nextNull succeeds only for a JSON null "data", which leaves dataJson
                            // null; for any other value it throws without consuming it, so the
                            // catch reads that value's raw text.
                            peekJsonReader.nextNull<T>()
                        } catch (exception: JsonDataException) {
                            dataJson = peekJsonReader.nextSource().readString(Charsets.UTF_8)
                        }
                    }

                    1 -> metadataJson = peekJsonReader.nextSource().readString(Charsets.UTF_8)

                    else -> {
                        peekJsonReader.skipName()
                        peekJsonReader.skipValue()
                    }
                }
            }

            peekJsonReader.endObject()

            // isValid is set only once the whole object has been walked; any failure, including a
            // body that is not an object, is swallowed by the catch.
            isValid = true
        } catch (e: Exception) {
            // The peeked value could not be read as an object; it is skipped below.
        }

        if (!isValid) {
            // On failure only the peek copy is moved past the value; the real reader is untouched.
            peekJsonReader.skipValue()
        }

        val data = dataJson?.let {
            try {
                dataAdapter.fromJson(it) ?: null
            } catch (exception: JsonDataException) {
                null
            }
        }

        val metadata = metadataJson?.let {
            try {
                moshi.adapter(MetadataResponse::class.java).fromJson(it)
            } catch (exception: JsonDataException) {
                null
            }
        }

        // The envelope was only read through the peek copy, so the real reader must skip the body
        // before returning.
        if (data != null) {
            reader.skipValue()
            return if (metadata != null) {
                ResponseWithMeta(
                    data = data,
                    metadataResponse = metadata
                )
            } else {
                DataResponse(data)
            }
        } else {
            // With no usable "data", the body itself is tried as T; e.g. {"id":1} without a "data"
            // key becomes a DataResponse if dataAdapter reads it, and any parsed "meta" is
            // dropped.
            try {
                val jsonReader = reader.peekJson()
                dataAdapter.fromJson(jsonReader)?.let { apiData ->
                    reader.skipValue()

                    return DataResponse(apiData)
                }
            } catch (jsonDataException: JsonDataException) {
            }
        }

        // The whole value could not be read as data, so it is skipped.
        reader.skipValue()

        // Reached when neither form of data parsed: the result is MetaResponse if "meta" parsed,
        // otherwise null.
        return metadata?.let { MetaResponse(it) }
    }

    /**
     * Writes the value's string form.
     */
    @Suppress("unused")
    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiResult?) {
        writer.value(value.toString())
    }
}
