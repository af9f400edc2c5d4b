/*
 * Reads and writes TermResponse as a JSON object with the keys name, display_name, url, version
 * and display_inline. fromJson walks the object's keys and matches each against a fixed options
 * table. It stores matches in nullable locals and builds the object only after the closing brace,
 * so every key must appear with a non-null value. toJson writes the five keys in a fixed order
 * through the same two value adapters that reading uses.
 */
package com.alleria.networking.impl.manager.terms.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TermResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TermResponse>() {
      /**
       * Option indexes 0 to 4 follow this order, and the when branches in fromJson rely on it;
       * reordering these names without the branches would put values into the wrong fields.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("name", "display_name", "url",
      "version", "display_inline")

      private val stringAdapter: JsonAdapter<String>

      private val booleanAdapter: JsonAdapter<Boolean>

      init {
          // One String adapter serves all four text fields.
          this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
          this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "displayInline")
      }

      override fun fromJson(reader: JsonReader): TermResponse? {
          var name: String? = null
          var displayName: String? = null
          var url: String? = null
          var version: String? = null
          var displayInline: Boolean? = null
          reader.beginObject()
          while (reader.hasNext()) {
              // selectName gives -1 for a key not in options and leaves that key unread, so both
              // its name and its value are skipped. A repeated key overwrites the earlier value.
              when (reader.selectName(options)) {
                  -1 -> {
                      // Unknown name, skip it.
                      reader.skipName()
                      reader.skipValue()
                  }
                  0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                  1 -> displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName",
                          "display_name", reader)
                  2 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                  3 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
                          reader)
                  4 -> displayInline = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("displayInline",
                          "display_inline", reader)
              }
          }
          reader.endObject()
          // A key absent from the object throws missingProperty here; for example, an object with
          // only name, display_name, url and version fails on displayInline.
          return TermResponse(
              name = name ?: throw missingProperty("name", "name", reader),
              displayName = displayName ?: throw missingProperty("displayName", "display_name", reader),
              url = url ?: throw missingProperty("url", "url", reader),
              version = version ?: throw missingProperty("version", "version", reader),
              displayInline = displayInline ?: throw missingProperty("displayInline", "display_inline",
                      reader)
          )
      }

      /**
       * A null TermResponse throws instead of being written as JSON null.
       */
      override fun toJson(writer: JsonWriter, value_: TermResponse?) {
          if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
          }
          writer.beginObject()
          writer.name("name")
          stringAdapter.toJson(writer, value_.name)
          writer.name("display_name")
          stringAdapter.toJson(writer, value_.displayName)
          writer.name("url")
          stringAdapter.toJson(writer, value_.url)
          writer.name("version")
          stringAdapter.toJson(writer, value_.version)
          writer.name("display_inline")
          booleanAdapter.toJson(writer, value_.displayInline)
          writer.endObject()
      }

      override fun toString(): String = "GeneratedJsonAdapter(TermResponse)"
  }
