/*
 * Converts between JSON objects and LatestDirectDepositFormResponse for Moshi. fromJson gathers
 * the four known keys into nullable locals in any order and skips unknown keys. It then builds the
 * object, failing only when time_created is absent or null. toJson writes the four keys back in a
 * fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class LatestDirectDepositFormResponse(
 *   @Json(name = "email_sent_to")
 *   val emailSentTo: String?,
 *   @Json(name = "time_created")
 *   val timeCreated: String,
 *   @Json(name = "deposit_amount")
 *   val depositAmount: Int?,
 *   @Json(name = "deposit_percent")
 *   val depositPercent: Int?,
 * )
 * ```
 *
 * @nodoc
 */
internal class LatestDirectDepositFormResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LatestDirectDepositFormResponse>() {
  /**
   * The index order is 0 email_sent_to, 1 time_created, 2 deposit_amount, 3 deposit_percent, and
   * it must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email_sent_to", "time_created",
      "deposit_amount", "deposit_percent")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "emailSentTo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeCreated")

  /**
   * Shared by depositAmount and depositPercent. The object Int type lets a JSON null stay null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "depositAmount")

  override fun toString(): String = "GeneratedJsonAdapter(LatestDirectDepositFormResponse)"

  override fun fromJson(reader: JsonReader): LatestDirectDepositFormResponse {
    var emailSentTo: String? = null
    var timeCreated: String? = null
    var depositAmount: Int? = null
    var depositPercent: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailSentTo = nullableStringAdapter.fromJson(reader)

        // time_created is the only required key. A JSON null throws here, and absence throws at
        // construction below. For example, {"deposit_amount": 50} fails as missing time_created,
        // while {"time_created": "x"} yields every other field as null.
        1 -> timeCreated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeCreated",
            "time_created", reader)

        2 -> depositAmount = nullableIntAdapter.fromJson(reader)

        3 -> depositPercent = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value along with the name keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatestDirectDepositFormResponse(
        emailSentTo = emailSentTo,
        timeCreated = timeCreated ?: throw Util.missingProperty("timeCreated", "time_created",
            reader),
        depositAmount = depositAmount,
        depositPercent = depositPercent
    )
  }

  /**
   * Every property, null or not, is passed to its delegate in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value: LatestDirectDepositFormResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_sent_to")
    nullableStringAdapter.toJson(writer, value.emailSentTo)
    writer.name("time_created")
    stringAdapter.toJson(writer, value.timeCreated)
    writer.name("deposit_amount")
    nullableIntAdapter.toJson(writer, value.depositAmount)
    writer.name("deposit_percent")
    nullableIntAdapter.toJson(writer, value.depositPercent)
    writer.endObject()
  }
}
