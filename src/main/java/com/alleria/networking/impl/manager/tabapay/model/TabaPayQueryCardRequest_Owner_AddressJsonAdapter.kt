/*
 * Converts TabaPayQueryCardRequest.Owner.Address to and from a JSON object of four strings. One
 * string adapter serves every field. fromJson fills a local for each key and requires all four
 * before it constructs the Address. toJson writes them in the order zipcode, line1, city, state.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest.Owner.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardRequest_Owner_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<Address>() {
  /**
   * Indices 0 to 3 map to the when branches; "line1" feeds the addressLine property, so the JSON
   * key and the Kotlin name differ.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zipcode", "line1", "city",
      "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zipcode")

  public override fun fromJson(reader: JsonReader): Address {
    var zipcode: String? = null
    var addressLine: String? = null
    var city: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode", "zipcode",
              reader)
        }
        1 -> {
          // The error names both sides, addressLine and line1, so a failure can be traced from
          // either the model or the payload.
          addressLine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine", "line1",
              reader)
        }
        2 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        }
        3 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run top to bottom: if only "city" is present, the exception cites zipcode.
    return Address(
        zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
        addressLine = addressLine ?: throw Util.missingProperty("addressLine", "line1", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Address?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("line1")
    stringAdapter.toJson(writer, value_.addressLine)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  /**
   * Capacity 59 is the exact length: 21 characters of prefix, 37 of type name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Owner.Address").append(')')
    }
}
