/*
 * Reads and writes SavingsTransactionResponse as a flat JSON object with seven keys. fromJson
 * reads the keys in any order into nullable locals and skips unknown keys. It then checks that
 * each key arrived before calling the constructor. toJson writes the seven keys back in a fixed
 * order. The type and created_time values are handled by adapters taken from the Moshi instance
 * passed in.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import savings.ContributionKind

class SavingsTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsTransactionResponse>()
    {
  /**
   * Each key's position in this list is the index selectName returns, so the branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("token", "type", "description", "formatted_type", "created_time",
      "currency_code", "amount")

  /**
   * One String adapter serves token, description, formatted_type and currency_code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val contributionKindAdapter: JsonAdapter<ContributionKind> =
      moshi.adapter(ContributionKind::class.java, emptySet(), "type")

  /**
   * The text format of created_time is whatever this adapter from the Moshi instance defines.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "amountInCents")

  override fun toString(): String = "GeneratedJsonAdapter(SavingsTransactionResponse)"

  /**
   * A key present with null fails at once with unexpectedNull; a key that never appears fails
   * after endObject with missingProperty. Both errors name the Kotlin property and the JSON key.
   */
  override fun fromJson(reader: JsonReader): SavingsTransactionResponse {
    var token: String? = null

    var type: ContributionKind? = null

    var description: String? = null

    var formattedType: String? = null

    var createdTime: ZonedDateTime? = null

    var currencyCode: String? = null

    var amountInCents: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key is read again, and the later value replaces the earlier one.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        1 -> type = contributionKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)

        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        3 -> formattedType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedType",
            "formatted_type", reader)

        4 -> createdTime = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdTime", "created_time", reader)

        5 -> currencyCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currencyCode", "currency_code", reader)

        6 -> amountInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountInCents",
            "amount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unmatched name, so this discards just its value,
          // however deeply it is nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so the first missing key in that order is the one
    // reported; JSON lacking both type and amount fails naming type.
    return SavingsTransactionResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        formattedType = formattedType ?:
            throw Util.missingProperty("formattedType", "formatted_type", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created_time",
            reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code",
            reader),
        amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount",
            reader)
    )
  }

  /**
   * Writing needs a non-null value; the thrown message points callers to nullSafe for nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: SavingsTransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("type")
    contributionKindAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("formatted_type")
    stringAdapter.toJson(writer, value_.formattedType)
    writer.name("created_time")
    zonedDateTimeAdapter.toJson(writer, value_.createdTime)
    writer.name("currency_code")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amountInCents)
    writer.endObject()
  }
}
