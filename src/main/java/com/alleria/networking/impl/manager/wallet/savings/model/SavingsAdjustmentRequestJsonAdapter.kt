/*
 * Maps SavingsAdjustmentRequest to and from a JSON object with the keys "amount" and
 * "currency_code". fromJson reads the object and uses a bit mask to record whether currency_code
 * was read. When it was, the primary constructor is called. When it was absent, a reflected Kotlin
 * defaults constructor is used instead, and that constructor is cached in constructorRef. toJson
 * always writes both keys.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SavingsAdjustmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SavingsAdjustmentRequest>() {
  /**
   * Key order fixes the indices selectName returns: 0 for amount and 1 for currency_code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "amountInCents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  /**
   * Filled by the first parse that lacks currency_code and reused after that; volatile so a stored
   * constructor is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SavingsAdjustmentRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SavingsAdjustmentRequest)"

  override fun fromJson(reader: JsonReader): SavingsAdjustmentRequest {
    var amountInCents: Int? = null

    var currencyCode: String? = null
    // Starts with every bit set; bit 1 stands for currencyCode, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amountInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountInCents",
            "amount", reader)

        1 -> {
          currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
              "currency_code", reader)
          // Clears the default-value bit for currencyCode.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is 0xfffffffd, which is -3, so this branch runs only when
    // currency_code was read non-null and the cast below cannot fail.
    if (mask0 == 0xfffffffd.toInt()) {
      return SavingsAdjustmentRequest(
          amountInCents = amountInCents ?: throw Util.missingProperty("amountInCents", "amount",
              reader),
          currencyCode = currencyCode as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameters are the two properties, the mask and the marker type that Kotlin's
        // synthetic defaults constructor takes.
        localConstructor = SavingsAdjustmentRequest::class.java.getDeclaredConstructor(Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // A mask of -1 keeps bit 1 set, so the constructor substitutes currencyCode's default;
      // amount has no default and still throws when absent.
      return localConstructor.newInstance(amountInCents ?: throw Util.missingProperty("amountInCents", "amount", reader), currencyCode,
          mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SavingsAdjustmentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amountInCents)
    writer.name("currency_code")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
