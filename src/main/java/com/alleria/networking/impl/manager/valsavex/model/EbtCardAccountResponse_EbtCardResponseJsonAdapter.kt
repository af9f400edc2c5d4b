/*
 * Reads and writes the card object inside an account reply. One shared String adapter serves id,
 * account_ref, status and last4, while state and balance use adapters whose null results are
 * stored as they are. Required strings throw on JSON null while the keys are read, and throw on
 * absence after the object closes. state and balance simply stay null when missing. toJson writes
 * all six keys in a fixed order.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.alleria.networking.impl.manager.valsavex.model.EbtCardAccountResponse.EbtCardResponse
import com.alleria.networking.impl.manager.valsavex.model.EbtCardAccountResponse.EbtCardResponse.EbtCardBalanceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EbtCardAccountResponse_EbtCardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EbtCardResponse>() {
  /**
   * Indices 0 to 5 here correspond to the when branches in fromJson, so adding or reordering a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "account_ref", "state",
      "status", "balance", "last4")

  /**
   * One instance serves all four required strings because they share the same type and have no
   * qualifiers. Null checks are done by each caller, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Same String type as stringAdapter but typed String?, so a null it returns is kept instead of
   * rejected.
   */
  private val stateAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "state")

  private val balanceAdapter: JsonAdapter<EbtCardBalanceResponse?> =
      moshi.adapter<EbtCardBalanceResponse?>(EbtCardBalanceResponse::class.java, emptySet(),
      "balance")

  override fun toString(): String = "GeneratedJsonAdapter(EbtCardAccountResponse.EbtCardResponse)"

  override fun fromJson(reader: JsonReader): EbtCardResponse {
    var id: String? = null
    var accountRef: String? = null
    var state: String? = null
    var status: String? = null
    var balance: EbtCardBalanceResponse? = null
    var last4: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> accountRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountRef",
            "account_ref", reader)
        // There is no null check here. JSON null for state, like a missing key, leaves state null.
        2 -> state = stateAdapter.fromJson(reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // A null or absent balance becomes a card without a balance. toEbtCardAccount then sets
        // balanceInCents and timeUpdated to null.
        4 -> balance = balanceAdapter.fromJson(reader)
        5 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","account_ref":"b","status":"c","last4":"1234"} builds a card with
    // state and balance null, while dropping last4 throws missingProperty for last4.
    return EbtCardResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        accountRef = accountRef ?: throw Util.missingProperty("accountRef", "account_ref",
            reader),
        state = state,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        balance = balance,
        last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader)
    )
  }

  /**
   * Writes state and balance even when they are null, passing null to their nullable adapters, so
   * that all six names are always attempted in the same order as in the options list.
   */
  override fun toJson(writer: JsonWriter, value_: EbtCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("account_ref")
    stringAdapter.toJson(writer, value_.accountRef)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.endObject()
  }
}
