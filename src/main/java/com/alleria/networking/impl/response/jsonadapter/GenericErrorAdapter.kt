/*
 * Turns an error response body into an ApiError, or returns null when neither known format is
 * found. It first parses a peek copy of the body as SpringErrorResponse. If that succeeds, the
 * real reader skips the body and a SpringError is built. Otherwise it walks the top-level object,
 * keeps the raw "meta" text, and parses that with a MetadataResponse adapter into a LegacyError.
 */
package com.alleria.networking.impl.response.jsonadapter

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.impl.response.model.MetadataResponse
import com.alleria.networking.impl.response.model.SpringErrorResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import app.model.ApiError
import app.model.LegacyError
import app.model.SpringError
import java.nio.charset.Charset

internal class GenericErrorAdapter(
    private val moshi: Moshi
) : JsonAdapter<ApiError>() {

    private val options = JsonReader.Options.of("meta")

    @FromJson
    override fun fromJson(reader: JsonReader): ApiError? {
        // Only JsonDataException is caught, such as the one a missing "status" produces; any other
        // exception from this parse propagates out of fromJson.
        try {
            // Reading from peekJson leaves the real reader at the start of the body, so the
            // fallback below can still walk the same object when this parse throws.
            val responseWithoutMetadata: SpringErrorResponse? =
                moshi.adapter(SpringErrorResponse::class.java)
                    .fromJson(reader.peekJson())

            if (responseWithoutMetadata != null) {
                val responseCode = responseWithoutMetadata.responseCode
                // The body was only read through the peek copy, so it must be consumed here or the
                // caller's reader is left before the value.
                reader.skipValue()

                // A blank or missing message becomes null, and the response code is placed both on
                // the error and in its dialog.
                return SpringError(
                    responseCode = responseCode,
                    dialogContent = DialogContent.Error(
                        message = responseWithoutMetadata.displayMessage
                            .takeUnless { it.isNullOrBlank() }
                            ?.let { StringOrResValue.StringValue(it) },
                        responseCode = responseCode
                    ),
                    reasonCode = responseWithoutMetadata.reasonCode
                )
            }
        } catch (e: JsonDataException) {
            // Not a Spring error body; fall back to reading the "meta" object below.
        }

        var metadataJson: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The raw "meta" text is parsed only after the object is closed, so walking the
                // remaining fields does not depend on how MetadataResponse reads it.
                0 -> metadataJson = reader.nextSource().readString(Charset.defaultCharset())

                else -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A "meta" that does not fit MetadataResponse gives null, as does a body with no "meta",
        // and fromJson then returns null.
        val metadata = metadataJson?.let {
            val metadataAdapter: JsonAdapter<MetadataResponse> =
                moshi.adapter(MetadataResponse::class.java)

            try {
                metadataAdapter.fromJson(it)
            } catch (e: JsonDataException) {
                null
            }
        }

        // statusCode falls back to 500 when "code" is absent; e.g. meta {"errorTitle":"Oops"}
        // gives a LegacyError with code 500 and title Oops.
        return metadata?.let { responseMetadata ->
            LegacyError(
                responseCode = responseMetadata.statusCode,
                dialogContent = DialogContent.Error(
                    title = responseMetadata.errorTitle.takeUnless { it.isNullOrBlank() }
                        ?.let { StringOrResValue.StringValue(it) },
                    message = responseMetadata.errorDetail.takeUnless { it.isNullOrBlank() }
                        ?.let { StringOrResValue.StringValue(it) },
                    responseCode = responseMetadata.statusCode
                ),
                phoneLastFour = responseMetadata.phoneLastFour
            )
        }
    }

    /**
     * Writes the value's string form.
     */
    @Suppress("unused")
    @ToJson
    override fun toJson(writer: JsonWriter, value: ApiError?) {
        // A null value is written as the string "null", not as a JSON null.
        writer.value(value.toString())
    }
}
