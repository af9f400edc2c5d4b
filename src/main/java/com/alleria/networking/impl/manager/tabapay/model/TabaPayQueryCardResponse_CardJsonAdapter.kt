/*
 * Converts TabaPayQueryCardResponse.Card to and from a JSON object with nested "pull" and "push"
 * objects. Key matching happens here, and each nested object is parsed by the Pull or Push adapter
 * from Moshi. Both must appear and be non-null before the Card is built, and toJson emits pull
 * before push.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card.Pull
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardResponse.Card.Push
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardResponse_CardJsonAdapter(moshi: Moshi) :
    JsonAdapter<Card>() {
  /**
   * The order fixes the indices: "pull" is 0 and "push" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pull", "push")

  private val pullAdapter: JsonAdapter<Pull> = moshi.adapter(Pull::class.java, emptySet(), "pull")

  private val pushAdapter: JsonAdapter<Push> = moshi.adapter(Push::class.java, emptySet(), "push")

  public override fun fromJson(reader: JsonReader): Card {
    var pull: Pull? = null
    var push: Push? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pull = pullAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pull", "pull", reader)
        }
        1 -> {
          // A repeated push key replaces the earlier object.
          push = pushAdapter.fromJson(reader) ?: throw Util.unexpectedNull("push", "push", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"pull":{"enabled":true}} this throws a missing-property error for push.
    return Card(
        pull = pull ?: throw Util.missingProperty("pull", "pull", reader),
        push = push ?: throw Util.missingProperty("push", "push", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Card?): Unit {
    // A null Card is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pull")
    pullAdapter.toJson(writer, value_.pull)
    writer.name("push")
    pushAdapter.toJson(writer, value_.push)
    writer.endObject()
  }

  /**
   * 51 = 21 prefix characters + 29 for the type name + 1.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardResponse.Card").append(')')
    }
}
