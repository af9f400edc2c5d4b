/*
 * Converts DigitalWalletTokenResponse to and from a JSON object with six keys. fromJson reads each
 * recognized value through one of three adapters and rejects JSON null at once for the three
 * non-null strings. After the object ends, it throws if any of those three keys never appeared.
 * Nullable fields simply stay null when absent. toJson writes all six keys in declaration order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import account.model.LifecycleStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class DigitalWalletTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletTokenResponse>() {
  /**
   * Indexes returned by selectName follow this order, which the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "card_token", "state", "fulfillment_status", "device_id", "token_reference_id")

  private val stringAdapter: JsonAdapter<String>

  private val lifecycleStatusAdapter: JsonAdapter<LifecycleStatus?>

  /**
   * Built from the same String type as stringAdapter but typed nullable, so deviceId and
   * tokenReferenceId accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "token")
    lifecycleStatusAdapter = moshi.adapter(LifecycleStatus::class.java, emptySet(), "cardState")
    nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "deviceId")
  }

  override fun fromJson(reader: JsonReader): DigitalWalletTokenResponse {
    var token: String? = null
    var cardToken: String? = null
    var cardState: LifecycleStatus? = null
    var fulfillmentStatus: String? = null
    var deviceId: String? = null
    var tokenReferenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
               token = stringAdapter.fromJson(reader)
               if (token == null) throw Util.unexpectedNull("token", "token", reader)
          }
          1 -> {
               cardToken = stringAdapter.fromJson(reader)
               if (cardToken == null) throw Util.unexpectedNull("cardToken", "card_token", reader)
          }
          // state is nullable, so a JSON null is stored without error.
          2 -> cardState = lifecycleStatusAdapter.fromJson(reader)
          3 -> {
               fulfillmentStatus = stringAdapter.fromJson(reader)
               if (fulfillmentStatus == null) throw Util.unexpectedNull("fulfillmentStatus", "fulfillment_status", reader)
          }
          4 -> deviceId = nullableStringAdapter.fromJson(reader)
          5 -> tokenReferenceId = nullableStringAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            // Unknown keys are skipped together with their values.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // These checks run in order, so the first missing key is the one reported: an object with only
    // token and card_token fails on fulfillment_status.
    if (token == null) throw Util.missingProperty("token", "token", reader)
    if (cardToken == null) throw Util.missingProperty("cardToken", "card_token", reader)
    if (fulfillmentStatus == null) throw Util.missingProperty("fulfillmentStatus", "fulfillment_status", reader)
    // cardState, deviceId and tokenReferenceId are passed as null when their keys were absent.
    return DigitalWalletTokenResponse(token, cardToken, cardState, fulfillmentStatus, deviceId, tokenReferenceId)
  }

  override fun toJson(writer: JsonWriter, value_: DigitalWalletTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("card_token")
    stringAdapter.toJson(writer, value_.cardToken)
    writer.name("state")
    lifecycleStatusAdapter.toJson(writer, value_.cardState)
    writer.name("fulfillment_status")
    stringAdapter.toJson(writer, value_.fulfillmentStatus)
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("token_reference_id")
    nullableStringAdapter.toJson(writer, value_.tokenReferenceId)
    writer.endObject()
  }

  /**
   * The capacity 48 equals the length of the appended label.
   */
  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(DigitalWalletTokenResponse)") }
}
