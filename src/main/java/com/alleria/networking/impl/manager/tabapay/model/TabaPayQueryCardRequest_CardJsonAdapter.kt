/*
 * Converts TabaPayQueryCardRequest.Card to and from a JSON object with the string fields "data"
 * and "keyID". fromJson collects each field by name and builds the Card only after the object is
 * closed. toJson writes both keys back in that fixed order.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardRequest_CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * The index order here drives the when branches below: "data" is 0 and "keyID" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "keyID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  public override fun fromJson(reader: JsonReader): Card {
    var data_: String? = null
    var keyID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a repeated key simply overwrites the earlier
          // value.
          data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
          keyID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyID", "keyID", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked top to bottom, so {} reports "data" as missing first.
    return Card(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        keyID = keyID ?: throw Util.missingProperty("keyID", "keyID", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Card?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("keyID")
    stringAdapter.toJson(writer, value_.keyID)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Card").append(')')
    }
}
