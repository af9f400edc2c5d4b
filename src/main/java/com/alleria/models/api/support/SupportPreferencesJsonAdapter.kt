/*
 * Converts SupportPreferences to and from a JSON object with a single boolean key, using Moshi's
 * reader and writer. fromJson walks the object's names, matches each against the prepared option
 * list and reads the value through the boolean adapter fetched once at construction. A missing key
 * becomes false, while toJson always writes the key.
 */
package com.alleria.models.api.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

public class SupportPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<SupportPreferences>() {
  /**
   * The position of a name in this list is the index selectName returns, so it must stay in step
   * with the branch numbers in fromJson.
   */
  private val options: JsonReaderOptions =
      JsonReaderOptions.of("isUserZendeskAuthenticated")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isUserZendeskAuthenticated")

  override fun fromJson(reader: JsonReader): SupportPreferences {
    var isUserZendeskAuthenticated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null throws, while an absent key leaves the local null, which
        // later turns into false.
        0 -> isUserZendeskAuthenticated = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isUserZendeskAuthenticated", "isUserZendeskAuthenticated",
            reader)

        -1 -> {
          // Unknown names and their values are both consumed so the loop resumes at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SupportPreferences(
        isUserZendeskAuthenticated = isUserZendeskAuthenticated ?: false
    )
  }

  override fun toJson(writer: JsonWriter, value_: SupportPreferences?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isUserZendeskAuthenticated")
    booleanAdapter.toJson(writer, value_.isUserZendeskAuthenticated)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SupportPreferences").append(')')
  }
}
