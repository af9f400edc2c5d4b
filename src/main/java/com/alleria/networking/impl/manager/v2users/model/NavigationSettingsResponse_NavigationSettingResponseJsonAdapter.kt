/*
 * Reads and writes the single-field navigation setting object as JSON through Moshi. fromJson
 * walks the object's keys, keeps only "id", and records in mask0 whether it was seen, while toJson
 * emits exactly the one "id" field. When "id" is absent, parsing falls back to a constructor found
 * by reflection and cached in constructorRef.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationSettingsResponse_NavigationSettingResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<NavigationSettingsResponse.NavigationSettingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "id")

  /**
   * Volatile so a constructor cached by one thread is seen by the others; if two threads race,
   * each simply repeats the lookup.
   */
  @Volatile
  private var constructorRef:
      Constructor<NavigationSettingsResponse.NavigationSettingResponse>? = null

  override fun fromJson(
    reader: JsonReader,
  ): NavigationSettingsResponse.NavigationSettingResponse {
    var id: String? = null
    // Every bit starts set; reading "id" clears bit 0, so a present id leaves mask0 equal to
    // 0x00000001.inv().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when id was read, and that read already rejected null, so the cast
    // cannot fail here.
    return if (mask0 == 0x00000001.inv()) {
      NavigationSettingsResponse.NavigationSettingResponse(
        id = id as String
      )
    } else {
      // With "id" absent, bit 0 stays set, and the Kotlin defaults constructor uses the
      // parameter's default value in place of the null passed below.
      val localConstructor:
          Constructor<NavigationSettingsResponse.NavigationSettingResponse>? =
          constructorRef
      val constructor: Constructor<NavigationSettingsResponse.NavigationSettingResponse> =
          localConstructor ?: NavigationSettingsResponse.NavigationSettingResponse::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      constructor.newInstance(
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NavigationSettingsResponse.NavigationSettingResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * 74 is the exact length: a 21-character prefix, the 52-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("NavigationSettingsResponse.NavigationSettingResponse").append(')')
    }
}
