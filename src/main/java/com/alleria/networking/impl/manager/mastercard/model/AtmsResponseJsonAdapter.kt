/*
 * Reads and writes AtmsResponse with Moshi as an object holding four integer paging fields and an
 * atms array. fromJson matches each name against options by index and parses the integers through
 * one shared Int adapter. It parses the array through a List adapter built from the same Moshi
 * instance, so each element goes to whatever adapter that Moshi supplies for AtmResponseItem.
 * Unknown names are skipped, and all five fields are required once the object closes. toJson
 * writes the five fields in the same order as options.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AtmsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AtmsResponse>() {
  /**
   * Positions in this list fix the branch numbers in fromJson, from count at 0 to atms at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "limit", "offset", "total", "atms")

  /**
   * Shared by all four integer fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

  /**
   * newParameterizedType carries the element type into the lookup, which a raw List class would
   * lose.
   */
  private val listAdapter: JsonAdapter<List<AtmsResponse.AtmResponseItem>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, AtmsResponse.AtmResponseItem::class.java), emptySet(), "atms")

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(AtmsResponse)") }

  override fun fromJson(reader: JsonReader): AtmsResponse {
    reader.beginObject()
    var count: Int? = null
    var limit: Int? = null
    var offset: Int? = null
    var total: Int? = null
    var atms: List<AtmsResponse.AtmResponseItem>? = null

    // Fields may arrive in any order, and a repeated name overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
        2 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
        3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        // An empty array is accepted; only null fails here, and absence fails after the loop.
        4 -> atms = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atms", "atms", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, so a missing field is reported once the whole object has been
    // consumed.
    return AtmsResponse(
      count = count ?: throw Util.missingProperty("count", "count", reader),
      limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
      offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
      total = total ?: throw Util.missingProperty("total", "total", reader),
      atms = atms ?: throw Util.missingProperty("atms", "atms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AtmsResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("atms")
    listAdapter.toJson(writer, value_.atms)
    writer.endObject()
  }
}
