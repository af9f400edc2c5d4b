/*
 * Converts the pay-schedule info object between JSON and QualificationsResponse.Balance.Info,
 * where all four date strings are optional. Each recognised key fills its own local variable
 * through one nullable String adapter, and unknown keys are skipped. The Info is built after
 * endObject from whatever was seen, so an empty object {} yields an Info whose four fields are
 * null.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QualificationsResponse_Balance_InfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualificationsResponse.Balance.Info>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next_pay_day", "prev_pay_day",
      "prev_payroll_deadline", "next_payroll_deadline")

  /**
   * Typed as String? so that a null result is accepted; no unexpectedNull or missingProperty check
   * appears anywhere in this adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextPayDay")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "QualificationsResponse.Balance.Info" + ")"

  override fun fromJson(reader: JsonReader): QualificationsResponse.Balance.Info {
    var nextPayDay: String? = null
    var prevPayDay: String? = null
    var prevPayrollDeadline: String? = null
    var nextPayrollDeadline: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
         // No branch throws, so a missing key leaves its field null, and a repeated key keeps its
         // last value.
         0 -> nextPayDay = stringAdapter.fromJson(reader)
         1 -> prevPayDay = stringAdapter.fromJson(reader)
         2 -> prevPayrollDeadline = stringAdapter.fromJson(reader)
         3 -> nextPayrollDeadline = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QualificationsResponse.Balance.Info(
        nextPayDay = nextPayDay,
        prevPayDay = prevPayDay,
        prevPayrollDeadline = prevPayrollDeadline,
        nextPayrollDeadline = nextPayrollDeadline
    )
  }

  /**
   * All four names are passed to the writer, including those whose values are null.
   */
  override fun toJson(writer: JsonWriter, value_: QualificationsResponse.Balance.Info?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_pay_day")
    stringAdapter.toJson(writer, value_.nextPayDay)
    writer.name("prev_pay_day")
    stringAdapter.toJson(writer, value_.prevPayDay)
    writer.name("prev_payroll_deadline")
    stringAdapter.toJson(writer, value_.prevPayrollDeadline)
    writer.name("next_payroll_deadline")
    stringAdapter.toJson(writer, value_.nextPayrollDeadline)
    writer.endObject()
  }
}
