/*
 * Reads and writes AchTransferRequest as a JSON object with keys amount, currency_code and
 * ach_funding_source_id. fromJson collects each value, marks in a bit mask whether the defaulted
 * ach_funding_source_id was present, and then picks either the plain constructor or a cached
 * reflective one that applies the default. toJson writes all three keys.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AchTransferRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AchTransferRequest>() {
  /**
   * The index of each name here is the selectName result matched in fromJson, so the order must
   * stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency_code",
      "ach_funding_source_id")

  private val amountAsCentsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amountAsCents")

  private val currencyCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

  /**
   * The boxed Long type gives an adapter that accepts JSON null for this optional field.
   */
  private val achFundingSourceIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "achFundingSourceId")

  /**
   * Cached after the first read without ach_funding_source_id, so the reflective lookup happens at
   * most once per adapter unless threads race.
   */
  @Volatile
  private var constructorRef: Constructor<AchTransferRequest>? = null
  public override fun fromJson(reader: JsonReader): AchTransferRequest {
    var amountAsCents: Int? = null
    var currencyCode: String? = null
    var achFundingSourceId: Long? = null
    // A cleared bit marks a parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped; repeated keys keep the last value.
      when (reader.selectName(options)) {
        0 -> amountAsCents = amountAsCentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountAsCents", "amount", reader)
        1 -> currencyCode = currencyCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
        2 -> {
          achFundingSourceId = achFundingSourceIdAdapter.fromJson(reader)
          // Bit 2 is the parameter position of achFundingSourceId; an explicit null clears it too,
          // so null is passed directly rather than the default.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 (0x04) cleared, meaning ach_funding_source_id was present
    // in the JSON.
    if (mask0 == 0xfffffffb.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      return AchTransferRequest(
        amountAsCents = amountAsCents ?: throw Util.missingProperty("amountAsCents", "amount",
            reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code",
            reader),
        achFundingSourceId = achFundingSourceId,
      )
    }
    // Otherwise the synthetic constructor fills in the missing defaults.
    val localConstructor: Constructor<AchTransferRequest> = this.constructorRef
        ?: AchTransferRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Missing amount or currency_code still throws here; mask0 with bit 2 set makes the
    // constructor use the default for achFundingSourceId, and the final null fills the marker
    // parameter.
    return localConstructor.newInstance(
      amountAsCents ?: throw Util.missingProperty("amountAsCents", "amount", reader),
      currencyCode ?: throw Util.missingProperty("currencyCode", "currency_code", reader),
      achFundingSourceId,
      mask0,
      null
    )
  }

  /**
   * All three keys are written in a fixed order, including a null ach_funding_source_id.
   */
  public override fun toJson(writer: JsonWriter, value_: AchTransferRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAsCentsAdapter.toJson(writer, value_.amountAsCents)
    writer.name("currency_code")
    currencyCodeAdapter.toJson(writer, value_.currencyCode)
    writer.name("ach_funding_source_id")
    achFundingSourceIdAdapter.toJson(writer, value_.achFundingSourceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AchTransferRequest").append(')') }
}
