/*
 * Converts session token responses between JSON objects and ValsaVexSessionTokenResponse,
 * delegating each field to a Moshi adapter looked up once in the constructor. fromJson gathers
 * fields into nullable locals in whatever order they arrive and builds the object only after the
 * closing brace. toJson writes both keys in a fixed order, reusing the same field adapters.
 */
package com.alleria.networking.impl.manager.valsavex.model

import util.StringFormatter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.time.ZonedDateTime

/**
 * Reads and writes ValsaVexSessionTokenResponse; token and expiration_date are both required, and
 * unknown keys are skipped.
 */
class ValsaVexSessionTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValsaVexSessionTokenResponse>() {
    /**
     * The order of names sets the indexes selectName returns (0 for token, 1 for expiration_date),
     * so reordering means changing the when branches too.
     */
    val options: JsonReader.Options = JsonReader.Options.of("token", "expiration_date")
    val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    /**
     * How the timestamp text becomes a ZonedDateTime depends on the adapter the supplied Moshi
     * provides for that type.
     */
    val expirationDateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "expirationDate")
    override fun fromJson(reader: JsonReader): ValsaVexSessionTokenResponse {
        var token: String? = null
        var expirationDate: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, naming both the Kotlin property and the
                    // JSON key; an absent key is caught only after the loop.
                    token = tokenAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "token", "token", reader
                    )
                }

                1 -> {
                    expirationDate = expirationDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "expirationDate", "expiration_date", reader
                        )
                }
            }
        }
        // Checks run only after endObject, so a repeated key overwrites the earlier value; for
        // example, two token entries keep the second.
        reader.endObject()
        return ValsaVexSessionTokenResponse(
            token = token ?: throw missingProperty("token", "token", reader),
            expirationDate = expirationDate
                ?: throw missingProperty("expirationDate", "expiration_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValsaVexSessionTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        // These key names match the options list, so a written object reads back through fromJson.
        writer.name("expiration_date")
        expirationDateAdapter.toJson(writer, value.expirationDate)
        writer.endObject()
    }

    override fun toString(): String = StringFormatter.format(49, "GeneratedJsonAdapter(ValsaVexSessionTokenResponse)")
}
