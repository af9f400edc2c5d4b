/*
 * Converts the balance section between JSON and QualificationsResponse.Balance. The info object
 * goes to the Info adapter, and the requirements array goes to a List adapter built for
 * BalanceRequirement elements. Keys may arrive in any order, unknown keys are skipped, and the
 * object is assembled only after endObject.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QualificationsResponse_BalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualificationsResponse.Balance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info", "requirements")

  private val infoAdapter: JsonAdapter<QualificationsResponse.Balance.Info> =
      moshi.adapter(QualificationsResponse.Balance.Info::class.java, emptySet(), "info")

  /**
   * Builds the List<BalanceRequirement> type at runtime, so the returned adapter decodes each
   * array entry as a BalanceRequirement.
   */
  private val requirementsAdapter:
      JsonAdapter<List<QualificationsResponse.Balance.BalanceRequirement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QualificationsResponse.Balance.BalanceRequirement::class.java), emptySet(), "requirements")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QualificationsResponse.Balance" + ")"

  override fun fromJson(reader: JsonReader): QualificationsResponse.Balance {
    var info: QualificationsResponse.Balance.Info? = null
    var requirements: List<QualificationsResponse.Balance.BalanceRequirement>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
         // info has no null check, so an absent info key leaves it null and the result is still
         // built.
         0 -> info = infoAdapter.fromJson(reader)
         1 -> requirements = requirementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "requirements", "requirements", reader
         )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // requirements is required: an empty array gives an empty list, but a missing key throws
    // missingProperty.
    return QualificationsResponse.Balance(
        info = info,
        requirements = requirements ?: throw Util.missingProperty("requirements",
        "requirements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QualificationsResponse.Balance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("requirements")
    requirementsAdapter.toJson(writer, value_.requirements)
    writer.endObject()
  }
}
