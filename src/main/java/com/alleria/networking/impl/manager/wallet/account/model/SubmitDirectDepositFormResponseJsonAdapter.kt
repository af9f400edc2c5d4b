/*
 * Reads and writes the direct deposit form response for Moshi; its only known key is
 * payroll_email. A missing or null payroll_email gives payrollEmail null, and unknown keys are
 * skipped, so any JSON object parses.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubmitDirectDepositFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDirectDepositFormResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "payroll_email"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "payrollEmail")

    override fun fromJson(reader: JsonReader): SubmitDirectDepositFormResponse {
        var payrollEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If payroll_email appears twice, the second value is kept.
                0 -> payrollEmail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName returns -1 without consuming an
                    // unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitDirectDepositFormResponse(
            payrollEmail = payrollEmail,
        )
    }

    /**
     * Throws on a null response object; a null payrollEmail is passed to the writer, which omits
     * the key unless it serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: SubmitDirectDepositFormResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payroll_email")
        nullableStringAdapter.toJson(writer, value.payrollEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubmitDirectDepositFormResponse)"
}
