/*
 * Unwraps a JSON object whose "content" key holds an array of savings goals, hands each element to
 * the SavingsGoalResponse adapter that Moshi resolves, and writes the same shape back.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavingsGoalsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsGoalsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * Built from the parameterized type List<SavingsGoalResponse>, so Moshi supplies a collection
   * adapter whose elements go through the SavingsGoalResponse adapter.
   */
  private val listOfSavingsGoalResponseAdapter: JsonAdapter<List<SavingsGoalResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SavingsGoalResponse::class.java),
      emptySet(), "savingsGoals")

  override fun toString(): String = "GeneratedJsonAdapter(SavingsGoalsResponse)"

  override fun fromJson(reader: JsonReader): SavingsGoalsResponse {
    var savingsGoals: List<SavingsGoalResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted; only a JSON null here is rejected.
        0 -> savingsGoals = listOfSavingsGoalResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("savingsGoals", "content", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without "content", such as {}, fails with missingProperty rather than yielding an
    // empty list.
    return SavingsGoalsResponse(
        savingsGoals = savingsGoals ?:
            throw Util.missingProperty("savingsGoals", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavingsGoalsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfSavingsGoalResponseAdapter.toJson(writer, value_.savingsGoals)
    writer.endObject()
  }
}
