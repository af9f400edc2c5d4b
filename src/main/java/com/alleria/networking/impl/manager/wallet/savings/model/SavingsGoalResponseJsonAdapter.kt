/*
 * Reads and writes SavingsGoalResponse as a JSON object with five keys. fromJson matches each key
 * to a slot by index, stores values in locals and skips unknown keys. It builds the response once
 * the object closes. toJson writes all five keys in a fixed order. Only uuid and available_balance
 * are required.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class SavingsGoalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsGoalResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("uuid",
      "goal_date", "goal_amount", "available_balance", "auto_contribution")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "goalDate")

  /**
   * javaObjectType requests the boxed Integer adapter, which can carry a JSON null; the plain int
   * adapter below cannot.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "goalAmountInCents")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "availableBalanceInCents")

  private val nullableAutoContributionResponseAdapter: JsonAdapter<AutoContributionResponse?> =
      moshi.adapter(AutoContributionResponse::class.java, emptySet(), "autoContributionResponse")

  override fun toString(): String = "GeneratedJsonAdapter(SavingsGoalResponse)"

  /**
   * Each local stays null until its key appears; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): SavingsGoalResponse {
    var id: String? = null

    var goalDate: LocalDate? = null

    var goalAmountInCents: Int? = null

    var availableBalanceInCents: Int? = null

    var autoContributionResponse: AutoContributionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for uuid fails here at once with unexpectedNull, while a missing uuid
        // fails only after the whole object has been read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "uuid", reader)

        // goal_date, goal_amount and auto_contribution accept both null and absence, and either
        // leaves the property null.
        1 -> goalDate = nullableLocalDateAdapter.fromJson(reader)

        2 -> goalAmountInCents = nullableIntAdapter.fromJson(reader)

        3 -> availableBalanceInCents = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availableBalanceInCents", "available_balance", reader)

        4 -> autoContributionResponse = nullableAutoContributionResponseAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so the primary constructor is called directly and no defaults
    // constructor is needed.
    return SavingsGoalResponse(
        id = id ?: throw Util.missingProperty("id", "uuid", reader),
        goalDate = goalDate,
        goalAmountInCents = goalAmountInCents,
        availableBalanceInCents = availableBalanceInCents ?:
            throw Util.missingProperty("availableBalanceInCents", "available_balance", reader),
        autoContributionResponse = autoContributionResponse
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavingsGoalResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.id)
    writer.name("goal_date")
    // For null values, the writer's serializeNulls setting decides whether the key is emitted at
    // all.
    nullableLocalDateAdapter.toJson(writer, value_.goalDate)
    writer.name("goal_amount")
    nullableIntAdapter.toJson(writer, value_.goalAmountInCents)
    writer.name("available_balance")
    intAdapter.toJson(writer, value_.availableBalanceInCents)
    writer.name("auto_contribution")
    nullableAutoContributionResponseAdapter.toJson(writer, value_.autoContributionResponse)
    writer.endObject()
  }
}
