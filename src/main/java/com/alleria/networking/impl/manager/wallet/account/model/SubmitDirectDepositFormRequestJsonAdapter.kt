/*
 * Converts SubmitDirectDepositFormRequest to and from a JSON object with the keys location_id,
 * deposit_percent, deposit_amount and payroll_email. No field is required here: fromJson starts
 * every local at null, fills those whose keys appear, skips unknown keys and builds the result
 * without presence checks. Two Moshi adapters are shared, one for the String fields and one for
 * the Int fields. toJson writes all four keys in option order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitDirectDepositFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitDirectDepositFormRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "location_id",
        "deposit_percent",
        "deposit_amount",
        "payroll_email",
    )

    /**
     * This adapter serves both locationId and payrollEmail.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "locationId")

    /**
     * The boxed Integer class is requested because both Int fields it serves are nullable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "depositPercent")

    override fun toString(): String =
        buildString(52) { append("GeneratedJsonAdapter(SubmitDirectDepositFormRequest)") }

    /**
     * Example: {"deposit_percent":50} yields depositPercent=50 and the other three fields null,
     * and an empty object yields all nulls.
     */
    override fun fromJson(reader: JsonReader): SubmitDirectDepositFormRequest {
        var locationId: String? = null
        var depositPercent: Int? = null
        var depositAmount: Int? = null
        var payrollEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Values are stored without a null check, and a repeated key replaces the earlier
                // value.
                0 -> locationId = stringAdapter.fromJson(reader)
                1 -> depositPercent = nullableIntAdapter.fromJson(reader)
                2 -> depositAmount = nullableIntAdapter.fromJson(reader)
                3 -> payrollEmail = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitDirectDepositFormRequest(
            locationId = locationId,
            depositPercent = depositPercent,
            depositAmount = depositAmount,
            payrollEmail = payrollEmail
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitDirectDepositFormRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location_id")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("deposit_percent")
        nullableIntAdapter.toJson(writer, value.depositPercent)
        writer.name("deposit_amount")
        nullableIntAdapter.toJson(writer, value.depositAmount)
        writer.name("payroll_email")
        stringAdapter.toJson(writer, value.payrollEmail)
        writer.endObject()
    }

}
