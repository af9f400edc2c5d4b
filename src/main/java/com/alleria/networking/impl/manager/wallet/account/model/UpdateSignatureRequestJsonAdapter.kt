/*
 * Converts UpdateSignatureRequest to and from a JSON object holding one signature string. Reading
 * skips unknown keys and keeps the last signature value seen. It throws if that key is null or
 * absent. Writing emits just the signature key.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateSignatureRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateSignatureRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signature")

    private val signatureAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "signature")

    /**
     * Example: {"signature":"a","extra":1} yields signature a, with extra skipped through the -1
     * branch.
     */
    override fun fromJson(reader: JsonReader): UpdateSignatureRequest {
        var signature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signature = signatureAdapter.fromJson(reader)
                    if (signature == null) {
                        throw Util.unexpectedNull("signature", "signature", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the missing-key check, so the reader is
        // already past the object when missingProperty is thrown.
        reader.endObject()
        return UpdateSignatureRequest(
                signature ?: throw Util.missingProperty("signature", "signature", reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null; wrapping with nullSafe() is the way to
     * accept null.
     */
    override fun toJson(writer: JsonWriter, value: UpdateSignatureRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signature")
        signatureAdapter.toJson(writer, value.signature)
        writer.endObject()
    }

    /**
     * Capacity 44 is 21 prefix characters, 22 for the class name, and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateSignatureRequest").append(')')
    }
}
