/*
 * Converts ValsaVexTransferResponse to and from a JSON object with six required keys: id, amount,
 * correlation_id, payment_ref, status and state. fromJson keeps one nullable local per key and
 * fills each local as its key arrives, in any order. It skips names outside the table and builds
 * the response only after endObject. Every key must be present and non-null, otherwise a
 * JsonDataException names the first offender. toJson writes the six keys back in the table's
 * order, with amount going through the int adapter and the rest through one shared string adapter.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
internal class ValsaVexTransferResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValsaVexTransferResponse>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches below match on. Reordering this list without renumbering the branches would put
     * values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "id", "amount", "correlation_id", "payment_ref", "status", "state"
    )

    /**
     * This single String adapter is shared by the five string properties, not just id.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "amountInCents")

    override fun fromJson(reader: JsonReader): ValsaVexTransferResponse {
        var id: String? = null
        var amountInCents: Int? = null
        var correlationId: String? = null
        var paymentRef: String? = null
        var status: String? = null
        var state: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, "payment_ref" yields 3 and "state" yields 5. A key such as "created"
            // yields -1, and its value, even a nested object, is skipped whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // The JSON amount value becomes the Kotlin property amountInCents.
                    amountInCents = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("amountInCents", "amount", reader)
                }
                2 -> {
                    correlationId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("correlationId", "correlation_id", reader)
                }
                3 -> {
                    paymentRef = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("paymentRef", "payment_ref", reader)
                }
                4 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "status", reader)
                }
                5 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("state", "state", reader)
                }
            }
        }
        reader.endObject()

        // The fields are checked in declaration order, so if status and state are both absent, the
        // exception reports status.
        return ValsaVexTransferResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            amountInCents = amountInCents ?: throw missingProperty("amountInCents", "amount", reader),
            correlationId = correlationId ?: throw missingProperty("correlationId", "correlation_id", reader),
            paymentRef = paymentRef ?: throw missingProperty("paymentRef", "payment_ref", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            state = state ?: throw missingProperty("state", "state", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValsaVexTransferResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always contains all six keys, because every property is non-null by the time
        // it is written.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("amount")
        intAdapter.toJson(writer, value_.amountInCents)
        writer.name("correlation_id")
        stringAdapter.toJson(writer, value_.correlationId)
        writer.name("payment_ref")
        stringAdapter.toJson(writer, value_.paymentRef)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ValsaVexTransferResponse)"
    }
}
