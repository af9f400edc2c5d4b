/*
 * Converts the rsa_key reply to and from JSON and passes the nested object to the RsaKey adapter
 * that Moshi provides. Unknown keys are skipped, a repeated rsa_key keeps its last value, and
 * presence is checked only after the closing brace.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabaPayGetRsaKeyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TabaPayGetRsaKeyResponse>() {
  /**
   * The JSON name rsa_key, not the property name rsaKey, must appear here because selectName
   * matches the raw keys. Its index 0 is the first when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rsa_key")

  private val rsaKeyAdapter: JsonAdapter<TabaPayGetRsaKeyResponse.RsaKey> =
      moshi.adapter<TabaPayGetRsaKeyResponse.RsaKey>(TabaPayGetRsaKeyResponse.RsaKey::class.java,
      emptySet(), "rsaKey")

  /**
   * 46 is 21 for the prefix, 24 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("TabaPayGetRsaKeyResponse").append(')') }

  override fun fromJson(reader: JsonReader): TabaPayGetRsaKeyResponse {
    var rsaKey: TabaPayGetRsaKeyResponse.RsaKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          rsaKey = this.rsaKeyAdapter.fromJson(reader)
          if (rsaKey == null) {
            // Both names are passed so the error can cite the property rsaKey as well as the JSON
            // key rsa_key.
            throw Util.unexpectedNull("rsaKey", "rsa_key", reader)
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
    return TabaPayGetRsaKeyResponse(
        rsaKey = rsaKey ?: throw Util.missingProperty("rsaKey", "rsa_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TabaPayGetRsaKeyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rsa_key")
    this.rsaKeyAdapter.toJson(writer, value.rsaKey)
    writer.endObject()
  }
}
