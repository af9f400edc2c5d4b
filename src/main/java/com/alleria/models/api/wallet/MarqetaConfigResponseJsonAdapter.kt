/*
 * Reads and writes MarqetaConfigResponse as a JSON object whose single field, program_short_code,
 * is handled by a string adapter from Moshi. fromJson throws if that key is absent or null, and
 * toJson refuses a null response.
 */
package com.alleria.models.api.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarqetaConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarqetaConfigResponse>() {
  /**
   * selectName returns an index into this list, so 0 means program_short_code and -1 means any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "program_short_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "programShortCode")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION",
      "ACCIDENTAL_OVERRIDE")
  override fun fromJson(reader: JsonReader): MarqetaConfigResponse? {
    reader.beginObject()

    var programShortCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once instead of leaving the field unset.
        0 -> programShortCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("programShortCode",
            "program_short_code", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping unknown keys lets extra server fields through without error; if
          // program_short_code repeats, the last value wins.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarqetaConfigResponse(
        programShortCode = programShortCode ?: throw com.squareup.moshi.internal.Util.missingProperty("programShortCode",
            "program_short_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarqetaConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("program_short_code")
    stringAdapter.toJson(writer, value_.programShortCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MarqetaConfigResponse)"
}
