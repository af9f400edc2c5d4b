/*
 * Converts TabaPayQueryCardRequest.Owner to and from a JSON object holding nested "address" and
 * "name" objects. Each nested object is handed whole to the Address or Name adapter obtained from
 * the Moshi instance. This class only routes keys, checks that both keys are present and non-null,
 * and builds the Owner after the closing brace.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest.Owner
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest.Owner.Address
import com.alleria.networking.impl.manager.tabapay.model.TabaPayQueryCardRequest.Owner.Name
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class TabaPayQueryCardRequest_OwnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<Owner>() {
  /**
   * selectName returns 0 for "address", 1 for "name" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "name")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
      emptySet(), "address")

  private val nameAdapter: JsonAdapter<Name> = moshi.adapter(Name::class.java, emptySet(), "name")

  public override fun fromJson(reader: JsonReader): Owner {
    var address: Address? = null
    var name: Name? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested adapter consumes the whole sub-object, including its own braces, before the
          // loop asks for the next key.
          address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
              reader)
        }
        1 -> {
          name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Owner(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Owner?): Unit {
    // A null Owner is refused outright; a caller that needs null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TabaPayQueryCardRequest.Owner").append(')')
    }
}
