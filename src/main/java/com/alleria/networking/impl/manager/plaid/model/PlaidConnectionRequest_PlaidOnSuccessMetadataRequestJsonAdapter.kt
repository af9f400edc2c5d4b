/*
 * Reads and writes the link-session metadata object: a session id string, an institution object
 * and an array of accounts, each handled by an adapter obtained from Moshi in the constructor. All
 * three keys are required and none has a default, so fromJson collects them in any order and calls
 * the constructor directly. toJson writes them back in a fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaidConnectionRequest_PlaidOnSuccessMetadataRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_session_id", "institution",
      "accounts")

  /**
   * Typed non-null, yet its fromJson can still return null for a JSON null, which the reader turns
   * into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkSessionId")

  private val institutionRequestAdapter: JsonAdapter<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest>
      = moshi.adapter(PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest::class.java,
      emptySet(), "institution")

  /**
   * Built from a parameterized List type so that Moshi resolves the element adapter for
   * AccountRequest; an empty array yields an empty list and passes the required check.
   */
  private val listOfAccountRequestAdapter: JsonAdapter<List<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest::class.java), emptySet(),
      "accounts")

  override fun toString(): String =
      "GeneratedJsonAdapter(PlaidConnectionRequest.PlaidOnSuccessMetadataRequest)"

  override fun fromJson(reader: JsonReader): PlaidConnectionRequest.PlaidOnSuccessMetadataRequest {
    var linkSessionId: String? = null
    var institution: PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.InstitutionRequest? = null
    var accounts: List<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest.AccountRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; a repeated key keeps its last value, and an unknown key is
      // skipped along with its whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> linkSessionId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkSessionId", "link_session_id", reader)
        1 -> institution = institutionRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("institution", "institution", reader)
        2 -> accounts = listOfAccountRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accounts", "accounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty naming both the Kotlin property and the JSON key, for
    // example accounts when that array never appeared.
    return PlaidConnectionRequest.PlaidOnSuccessMetadataRequest(
        linkSessionId = linkSessionId
            ?: throw Util.missingProperty("linkSessionId", "link_session_id", reader),
        institution = institution
            ?: throw Util.missingProperty("institution", "institution", reader),
        accounts = accounts
            ?: throw Util.missingProperty("accounts", "accounts", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PlaidConnectionRequest.PlaidOnSuccessMetadataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_session_id")
    stringAdapter.toJson(writer, value_.linkSessionId)
    writer.name("institution")
    institutionRequestAdapter.toJson(writer, value_.institution)
    writer.name("accounts")
    listOfAccountRequestAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }
}
