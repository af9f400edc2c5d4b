/*
 * Maps a single balance requirement between a five-key JSON object and BalanceRequirement. One
 * shared String adapter handles the four text fields, and a primitive boolean adapter handles
 * verified. While reading, the keys may come in any order, but all five must be present and
 * non-null by the end. A null value fails at once with unexpectedNull, and a missing key fails
 * with missingProperty after the object closes. Writing emits the five keys in the fixed order
 * listed in options.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualificationsResponse_Balance_BalanceRequirementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualificationsResponse.Balance.BalanceRequirement>() {
  /**
   * Indices 0 to 4 follow this order; for example, "value" selects 3 and is stored in value_.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detailed_message", "message",
      "name", "value", "verified")

  /**
   * The same adapter serves all four string fields, and fromJson picks which variable to fill from
   * the selectName index, not from the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "detailedMessage")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "verified")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "QualificationsResponse.Balance.BalanceRequirement" + ")"

  override fun fromJson(reader: JsonReader): QualificationsResponse.Balance.BalanceRequirement {
    var detailedMessage: String? = null
    var message: String? = null
    var name: String? = null
    var value_: String? = null
    var verified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
         0 -> detailedMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "detailedMessage", "detailed_message", reader
          )

         1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "message", "message", reader
         )

         2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name", "name", reader
         )

         3 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "value__", "value", reader
         )

         4 -> verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "verified", "verified", reader
         )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in parameter order, so when several keys are missing only the first
    // is reported, with detailed_message checked before the others.
    return QualificationsResponse.Balance.BalanceRequirement(
        detailedMessage = detailedMessage ?: throw Util.missingProperty(
            "detailedMessage", "detailed_message", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        verified = verified ?: throw Util.missingProperty("verified", "verified",
        reader)
    )
  }

  /**
   * Every field is non-null here, so all five pairs are written.
   */
  override fun toJson(writer: JsonWriter, value_: QualificationsResponse.Balance.BalanceRequirement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detailed_message")
    stringAdapter.toJson(writer, value_.detailedMessage)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("verified")
    booleanAdapter.toJson(writer, value_.verified)
    writer.endObject()
  }
}
