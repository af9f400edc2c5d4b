/*
 * Converts ValsaVexPreferences to and from JSON with Moshi. fromJson matches names through a
 * prebuilt options table and skips unknown names. It uses a bit mask to record whether
 * hasSeenIntroTour was present. When the field was read, the normal constructor is called. When it
 * was absent, the Kotlin defaults constructor is found by reflection, cached, and called with the
 * mask so the default value applies. toJson always writes the single field and rejects a null
 * value.
 */
package com.alleria.models.api.valsavex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValsaVexPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<ValsaVexPreferences>() {
  /**
   * selectName returns 0 for this name and -1 for any name not in the table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "hasSeenIntroTour")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSeenIntroTour")

  /**
   * The constructor is cached after the first lookup. Two threads racing may each look it up, and
   * both get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ValsaVexPreferences>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ValsaVexPreferences").append(')')
  }

  override fun fromJson(reader: JsonReader): ValsaVexPreferences {
    var _hasSeenIntroTour: Boolean? = false
    // All bits start set, meaning every parameter is absent. Clearing bit 0 marks hasSeenIntroTour
    // as read.
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this field throws instead of falling back to the default.
          _hasSeenIntroTour = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSeenIntroTour", "hasSeenIntroTour", reader)
          // Marks hasSeenIntroTour as read so its default is not applied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // 0xfffffffe means only bit 0 was cleared, so the field was present and the plain constructor
    // can be used.
    if (mask0 == 0xfffffffe.toInt()) {
      return ValsaVexPreferences(
        hasSeenIntroTour = _hasSeenIntroTour as Boolean,
      )
    }

    // Falls back to the synthetic defaults constructor when the field was absent.
    val localConstructor: Constructor<ValsaVexPreferences> = this.constructorRef
      ?: ValsaVexPreferences::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // When the field is absent, mask0 is still -1 with bit 0 set. The defaults constructor then
    // ignores the placeholder false and applies the declared default.
    return localConstructor.newInstance(_hasSeenIntroTour, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ValsaVexPreferences?) {
    // A null value cannot be written directly. It only works when the adapter is wrapped with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hasSeenIntroTour")
    booleanAdapter.toJson(writer, value_.hasSeenIntroTour)
    writer.endObject()
  }
}
