/*
 * Converts the account reply to and from JSON and hands the nested card object to the Card adapter
 * that Moshi supplies. fromJson walks every key of the object, keeps the card, skips anything
 * else, and checks that a card was present only after the closing brace. If card appears twice,
 * the last one wins. toJson writes the single card key.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabaPayGetAccountResponse>() {
  /**
   * Index 0 here is the card branch in fromJson, so any added key needs a matching when branch at
   * its own index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card")

  private val cardAdapter: JsonAdapter<TabaPayGetAccountResponse.Card> =
      moshi.adapter<TabaPayGetAccountResponse.Card>(TabaPayGetAccountResponse.Card::class.java,
      emptySet(), "card")

  /**
   * 47 is the exact length: 21 for the prefix, 25 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TabaPayGetAccountResponse").append(')') }

  override fun fromJson(reader: JsonReader): TabaPayGetAccountResponse {
    var card: TabaPayGetAccountResponse.Card? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          card = this.cardAdapter.fromJson(reader)
          if (card == null) {
            throw Util.unexpectedNull("card", "card", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TabaPayGetAccountResponse(
        card = card ?: throw Util.missingProperty("card", "card", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TabaPayGetAccountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    this.cardAdapter.toJson(writer, value.card)
    writer.endObject()
  }
}
