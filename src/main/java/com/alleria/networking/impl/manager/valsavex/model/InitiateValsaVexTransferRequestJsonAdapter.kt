/*
 * Converts InitiateValsaVexTransferRequest to and from a JSON object with two required keys. The
 * correlation_id key holds a string, and the amount key holds an integer that fills the Kotlin
 * property amountInCents. fromJson reads each key through its own adapter and skips unknown keys.
 * It builds the request after the object closes. A null or missing key raises a JsonDataException
 * that names both the property and the JSON key. toJson writes correlation_id before amount.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
internal class InitiateValsaVexTransferRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitiateValsaVexTransferRequest>() {
    private val options = JsonReader.Options.of("correlation_id", "amount")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "correlationId")
    /**
     * This asks Moshi for the primitive int adapter. javaPrimitiveType is nullable in Kotlin's
     * type signature, but Int always has one, so the !! cannot fail.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "amountInCents")

    override fun fromJson(reader: JsonReader): InitiateValsaVexTransferRequest {
        var correlationId: String? = null
        var amountInCents: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For the input {"correlation_id":"c1","amount":1250,"note":"x"}, the keys give 0, 1
            // and -1, so "note" is skipped. The result is a request for 1250 cents, that is 12.50
            // in the currency's major unit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    correlationId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("correlationId", "correlation_id", reader)
                }
                1 -> {
                    amountInCents = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amountInCents", "amount", reader)
                }
            }
        }
        reader.endObject()

        // Evaluated in argument order, so when both keys are missing, the reported error is for
        // correlation_id.
        return InitiateValsaVexTransferRequest(
            correlationId = correlationId ?: throw missingProperty("correlationId", "correlation_id", reader),
            amountInCents = amountInCents ?: throw missingProperty("amountInCents", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitiateValsaVexTransferRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("correlation_id")
        stringAdapter.toJson(writer, value_.correlationId)
        writer.name("amount")
        // The key is written as amount, not amountInCents, to match the JSON name that fromJson
        // expects.
        intAdapter.toJson(writer, value_.amountInCents)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InitiateValsaVexTransferRequest)"
    }
}
