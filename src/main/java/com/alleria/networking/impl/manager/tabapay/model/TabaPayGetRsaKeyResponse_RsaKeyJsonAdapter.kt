/*
 * Reads and writes the nested key object as two required strings, key and keyID, both through one
 * shared String adapter. fromJson accepts the two keys in any order and skips unknown ones. It
 * throws at once when either value is null and, after endObject, throws if either was never seen.
 * toJson writes key before keyID.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetRsaKeyResponse_RsaKeyJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabaPayGetRsaKeyResponse.RsaKey>() {
  /**
   * Index 0 is key and 1 is keyID; reordering this list without changing the when branches would
   * swap the two values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "keyID")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "key")

  /**
   * 53 is 21 for the prefix, 31 for the nested type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TabaPayGetRsaKeyResponse.RsaKey").append(')') }

  override fun fromJson(reader: JsonReader): TabaPayGetRsaKeyResponse.RsaKey {
    var key: String? = null
    var keyID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          key = this.stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          keyID = this.stringAdapter.fromJson(reader)
          if (keyID == null) {
            throw Util.unexpectedNull("keyID", "keyID", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object is consumed, so {"key":"x"} gets
    // past this line and then fails below on keyID.
    reader.endObject()
    return TabaPayGetRsaKeyResponse.RsaKey(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        keyID = keyID ?: throw Util.missingProperty("keyID", "keyID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TabaPayGetRsaKeyResponse.RsaKey?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    this.stringAdapter.toJson(writer, value.key)
    writer.name("keyID")
    this.stringAdapter.toJson(writer, value.keyID)
    writer.endObject()
  }
}
