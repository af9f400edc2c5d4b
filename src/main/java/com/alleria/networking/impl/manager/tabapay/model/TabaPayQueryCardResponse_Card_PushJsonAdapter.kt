/*
 * Converts TabaPayQueryCardResponse.Card.Push to and from {"enabled": boolean}, with the same
 * rules as the Pull adapter: the key is required, null is refused and unknown keys are dropped.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card.Push
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardResponse_Card_PushJsonAdapter(moshi: Moshi) :
    JsonAdapter<Push>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  public override fun fromJson(reader: JsonReader): Push {
    // This local starts null to mark the key as unseen; after the loop, null means the key never
    // arrived.
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps nested unknown objects or arrays from being misread as keys.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"enabled":false} yields Push(enabled = false), because false is a real value and not a
    // missing one.
    return Push(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Push?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  /**
   * Capacity 56 matches the string exactly, so the builder never grows.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse.Card.Push").append(')')
    }
}
