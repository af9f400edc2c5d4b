/*
 * Converts a card query request to and from JSON by handing the card and owner objects to their
 * own adapters from Moshi. fromJson accepts the two keys in either order, skips unknown keys and
 * throws at once on a null nested value. Once the object is closed, it throws for whichever key
 * never appeared. toJson writes card and then owner.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayQueryCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TabaPayQueryCardRequest>() {
  /**
   * Index 0 routes to card and 1 to owner in fromJson, so the list and the when branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card", "owner")

  private val cardAdapter: JsonAdapter<TabaPayQueryCardRequest.Card> =
      moshi.adapter<TabaPayQueryCardRequest.Card>(TabaPayQueryCardRequest.Card::class.java,
      emptySet(), "card")

  private val ownerAdapter: JsonAdapter<TabaPayQueryCardRequest.Owner> =
      moshi.adapter<TabaPayQueryCardRequest.Owner>(TabaPayQueryCardRequest.Owner::class.java,
      emptySet(), "owner")

  /**
   * 45 is 21 for the prefix, 23 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest").append(')') }

  override fun fromJson(reader: JsonReader): TabaPayQueryCardRequest {
    var card: TabaPayQueryCardRequest.Card? = null
    var owner: TabaPayQueryCardRequest.Owner? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          card = this.cardAdapter.fromJson(reader)
          if (card == null) {
            throw Util.unexpectedNull("card", "card", reader)
          }
        }
        1 -> {
          owner = this.ownerAdapter.fromJson(reader)
          if (owner == null) {
            throw Util.unexpectedNull("owner", "owner", reader)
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
    // With only {"card":{...}} in the input, owner is still null here, and missingProperty reports
    // owner by both its property name and its JSON name.
    return TabaPayQueryCardRequest(
        card = card ?: throw Util.missingProperty("card", "card", reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TabaPayQueryCardRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    this.cardAdapter.toJson(writer, value.card)
    writer.name("owner")
    this.ownerAdapter.toJson(writer, value.owner)
    writer.endObject()
  }
}
