/*
 * Converts TabaPayQueryCardRequest.Owner.Name to and from a JSON object with the required string
 * keys "first" and "last". It reads them in any order and writes them first, then last.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest.Owner.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardRequest_Owner_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<Name>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

  /**
   * Both keys share this adapter; the "first" argument to the lookup does not limit it to that
   * field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "first")

  public override fun fromJson(reader: JsonReader): Name {
    var first: String? = null
    var last: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value throws at once, naming both the property and the JSON key.
          first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
        }
        1 -> {
          last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded, so they are lost when a value is read and then written
          // back.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Name(
        first = first ?: throw Util.missingProperty("first", "first", reader),
        last = last ?: throw Util.missingProperty("last", "last", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Name?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first")
    stringAdapter.toJson(writer, value_.first)
    writer.name("last")
    stringAdapter.toJson(writer, value_.last)
    writer.endObject()
  }

  /**
   * 56 = a 21-character prefix + a 34-character type name + the closing parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Owner.Name").append(')')
    }
}
