/*
 * Reads and writes the top-level TabaPayQueryCardResponse, a JSON object whose only recognised key
 * is "card". The card object itself is delegated to the Card adapter obtained from Moshi, and
 * every other key is skipped.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabaPayQueryCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("card")

  private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "card")

  public override fun fromJson(reader: JsonReader): TabaPayQueryCardResponse {
    var card: Card? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A "card": null throws here, which is a different error from the missing-key error
          // below.
          card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence check, so a missing card is reported only after the whole
    // object has been consumed.
    reader.endObject()
    return TabaPayQueryCardResponse(
        card = card ?: throw Util.missingProperty("card", "card", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TabaPayQueryCardResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    cardAdapter.toJson(writer, value_.card)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the resulting string.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse").append(')')
    }
}
