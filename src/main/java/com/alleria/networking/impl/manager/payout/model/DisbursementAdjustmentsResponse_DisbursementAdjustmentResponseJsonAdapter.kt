/*
 * Reads and writes one adjustment shaped as {"type": string, "amount": int}. Both keys are
 * required on read and written in that order. Each field is kept in a nullable local so that a
 * missing key can be detected after the loop.
 */
package com.alleria.networking.impl.manager.payout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisbursementAdjustmentsResponse_DisbursementAdjustmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse>() {

    /**
     * The index order here fixes the selectName results: "type" is 0, "amount" is 1 and any other
     * name is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "amount"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The primitive int adapter reads JSON numbers that fit an int exactly; a value with a
     * fraction or outside the int range makes the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse {
        var type: String? = null
        var amount: Int? = null
        reader.beginObject()
        // Example: {"type":"a","amount":250,"note":"x"} sets type at 0 and amount at 1, and the -1
        // branch skips "note" together with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> amount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, and missingProperty then throws a JsonDataException
        // naming that key; for example, {"type":"a"} fails on amount.
        return DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisbursementAdjustmentsResponse.DisbursementAdjustmentResponse)"
}
