/*
 * Reads and writes the top-level qualifications reply as a JSON object with the keys balance and
 * setup. Each value goes to the nested-type adapter that is fetched from Moshi once, at
 * construction. Reading accepts the two sections in any order and skips unrelated keys. The result
 * is built only after the object closes, so both sections must have appeared by then.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualificationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualificationsResponse>() {
  /**
   * selectName returns the position in this list, so the when branches in fromJson must keep the
   * same order: balance is 0 and setup is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "setup")

  private val balanceAdapter: JsonAdapter<QualificationsResponse.Balance> =
      moshi.adapter(QualificationsResponse.Balance::class.java, emptySet(), "balance")

  private val setupAdapter: JsonAdapter<QualificationsResponse.Setup> =
      moshi.adapter(QualificationsResponse.Setup::class.java, emptySet(), "setup")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QualificationsResponse" + ")"

  override fun fromJson(reader: JsonReader): QualificationsResponse {
    var balance: QualificationsResponse.Balance? = null
    var setup: QualificationsResponse.Setup? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
         // An explicit JSON null fails here with unexpectedNull, while a key that never appears is
         // caught later by missingProperty. A repeated key overwrites the earlier value.
         0 -> balance = balanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "balance", "balance", reader
          )

         1 -> setup = setupAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "setup", "setup", reader
         )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QualificationsResponse(
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        setup = setup ?: throw Util.missingProperty("setup", "setup", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QualificationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value_.balance)
    writer.name("setup")
    setupAdapter.toJson(writer, value_.setup)
    writer.endObject()
  }
}
