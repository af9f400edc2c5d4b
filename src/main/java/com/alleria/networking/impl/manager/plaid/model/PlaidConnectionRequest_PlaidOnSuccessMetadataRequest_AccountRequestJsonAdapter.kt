/*
 * Reads and writes a single account entry, where only id must be present and non-null and the
 * other five string fields are optional. One nullable string adapter is shared by those five
 * fields, while id has its own adapter so that a JSON null can be rejected.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaidConnectionRequest_PlaidOnSuccessMetadataRequest_AccountRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "subtype",
      "mask", "verification_status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String =
      "GeneratedJsonAdapter(PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest)"

  override fun fromJson(reader: JsonReader):
      PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var subtype: String? = null
    var mask: String? = null
    var verificationStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names map by position in options: 0 is id, and 1 to 5 are name, type, subtype, mask and
      // verification_status in that order, so options and these branches must change together.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        // An explicit null and an absent key end the same way: the field stays null.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> subtype = nullableStringAdapter.fromJson(reader)
        4 -> mask = nullableStringAdapter.fromJson(reader)
        5 -> verificationStatus = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // AccountRequest declares no defaults, so every optional field is passed explicitly, as null
    // when it was not read; only a missing id throws.
    return PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest(
        id = id
            ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        type = type,
        subtype = subtype,
        mask = mask,
        verificationStatus = verificationStatus
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    nullableStringAdapter.toJson(writer, value_.subtype)
    writer.name("mask")
    nullableStringAdapter.toJson(writer, value_.mask)
    // By default the writer omits a key whose value is null, so the output may hold fewer than six
    // keys.
    writer.name("verification_status")
    nullableStringAdapter.toJson(writer, value_.verificationStatus)
    writer.endObject()
  }
}
