/*
 * Reads and writes the card object of the account reply as three required string fields, all
 * through one shared String adapter. fromJson routes each known key to its field by its Options
 * index and throws at once on an explicit null. It checks for absent fields only after the object
 * is closed, so key order in the JSON does not matter. toJson always writes the three keys in the
 * same fixed order.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetAccountResponse_CardJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabaPayGetAccountResponse.Card>() {
  /**
   * The index order here (0 expirationDate, 1 last4, 2 network) must match the when branches in
   * fromJson, or values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "last4",
      "network")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "expirationDate")

  /**
   * 52 is 21 for the prefix, 30 for the nested type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TabaPayGetAccountResponse.Card").append(')') }

  override fun fromJson(reader: JsonReader): TabaPayGetAccountResponse.Card {
    var expirationDate: String? = null
    var last4: String? = null
    var network: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins: two last4 entries of
    // "1111" and then "2222" leave "2222".
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          expirationDate = this.stringAdapter.fromJson(reader)
          if (expirationDate == null) {
            throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
          }
        }
        1 -> {
          last4 = this.stringAdapter.fromJson(reader)
          if (last4 == null) {
            throw Util.unexpectedNull("last4", "last4", reader)
          }
        }
        2 -> {
          network = this.stringAdapter.fromJson(reader)
          if (network == null) {
            throw Util.unexpectedNull("network", "network", reader)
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
    return TabaPayGetAccountResponse.Card(
        expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader),
        last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TabaPayGetAccountResponse.Card?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expirationDate")
    this.stringAdapter.toJson(writer, value.expirationDate)
    writer.name("last4")
    this.stringAdapter.toJson(writer, value.last4)
    writer.name("network")
    this.stringAdapter.toJson(writer, value.network)
    writer.endObject()
  }
}
