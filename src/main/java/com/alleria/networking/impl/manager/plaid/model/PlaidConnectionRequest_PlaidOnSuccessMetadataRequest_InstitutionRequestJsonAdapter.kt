/*
 * Reads and writes the institution object, whose two string fields are both optional. No key is
 * required and no missing or null value raises an error, so an empty object {} yields both fields
 * as null.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaidConnectionRequest_PlaidOnSuccessMetadataRequest_InstitutionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "institution_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String =
      "GeneratedJsonAdapter(PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest)"

  override fun fromJson(reader: JsonReader):
      PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest {
    var name: String? = null
    var institutionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is name and 1 is institution_id; any other key is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> institutionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest(
        name = name,
        institutionId = institutionId
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest?) {
    // Null is rejected for the object as a whole, even though both of its fields may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("institution_id")
    nullableStringAdapter.toJson(writer, value_.institutionId)
    writer.endObject()
  }
}
