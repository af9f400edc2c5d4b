/*
 * Reads and writes the top-level EbtCardAccountResponse object. It passes the card and usage
 * sub-objects to the adapters Moshi supplies for those classes, and the flag to a Boolean adapter.
 * fromJson accepts keys in any order and gathers each one into a nullable local. It builds the
 * response only after endObject, so a null value fails at its key and a missing key fails at
 * construction. toJson writes card, has_free_balance_check and usage in that fixed order.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.alleria.networking.impl.manager.valsavex.model.EbtCardAccountResponse.EbtCardResponse
import com.alleria.networking.impl.manager.valsavex.model.EbtCardAccountResponse.EbtCardUsageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EbtCardAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EbtCardAccountResponse>() {
  /**
   * The index order here must match the branch numbers in fromJson: 0 is card, 1 is
   * has_free_balance_check and 2 is usage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card", "has_free_balance_check",
      "usage")

  private val cardAdapter: JsonAdapter<EbtCardResponse> =
      moshi.adapter<EbtCardResponse>(EbtCardResponse::class.java, emptySet(), "card")

  private val hasFreeBalanceCheckAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasFreeBalanceCheck")

  private val usageAdapter: JsonAdapter<EbtCardUsageResponse> =
      moshi.adapter<EbtCardUsageResponse>(EbtCardUsageResponse::class.java, emptySet(), "usage")

  override fun toString(): String = "GeneratedJsonAdapter(EbtCardAccountResponse)"

  override fun fromJson(reader: JsonReader): EbtCardAccountResponse {
    var card: EbtCardResponse? = null
    var hasFreeBalanceCheck: Boolean? = null
    var usage: EbtCardUsageResponse? = null
    reader.beginObject()
    // hasNext turns false at the closing brace, so an empty object leaves all three locals null
    // and the first missingProperty check throws.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
            reader)
        1 -> hasFreeBalanceCheck = hasFreeBalanceCheckAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasFreeBalanceCheck", "has_free_balance_check", reader)
        2 -> usage = usageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage", "usage",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order card, has_free_balance_check, usage, so when several keys are
    // missing, only card is reported.
    return EbtCardAccountResponse(
        card = card ?: throw Util.missingProperty("card", "card", reader),
        hasFreeBalanceCheck = hasFreeBalanceCheck ?: throw Util.missingProperty("hasFreeBalanceCheck",
            "has_free_balance_check", reader),
        usage = usage ?: throw Util.missingProperty("usage", "usage", reader)
    )
  }

  /**
   * Non-null values are delegated unchanged. Any JsonWriter null-handling setting is left to the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value_: EbtCardAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.name("has_free_balance_check")
    hasFreeBalanceCheckAdapter.toJson(writer, value_.hasFreeBalanceCheck)
    writer.name("usage")
    usageAdapter.toJson(writer, value_.usage)
    writer.endObject()
  }
}
