/*
 * Reads and writes ActivityCardResponse as a JSON object keyed key, primary_text, secondary_text,
 * action, image_url and metadata. The three text fields are required and non-null. The other three
 * have defaults, and their presence is recorded in a bit mask during fromJson. When all three are
 * present, the plain constructor is called; otherwise a cached reflective constructor applies the
 * defaults for those not read. Nested action and metadata objects are delegated to adapters
 * obtained from Moshi.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActivityCardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityCardResponse>() {
  /**
   * Position in this list is the index that the when branches in fromJson switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "primary_text",
      "secondary_text", "action", "image_url", "metadata")

  /**
   * Serves all three required strings (key, primary_text, secondary_text), so a null in any of
   * them throws.
   */
  private val rawKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rawKey")

  /**
   * Delegates the nested action object to whatever adapter Moshi supplies for ActionResponse.
   */
  private val actionAdapter: JsonAdapter<ActivityCardResponse.ActionResponse?> =
      moshi.adapter(ActivityCardResponse.ActionResponse::class.java, emptySet(), "action")

  private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * Delegates the nested metadata object to Moshi's adapter for MetadataResponse; a null value is
   * accepted.
   */
  private val metaDataAdapter: JsonAdapter<ActivityCardResponse.MetadataResponse?> =
      moshi.adapter(ActivityCardResponse.MetadataResponse::class.java, emptySet(), "metaData")

  /**
   * Filled in on the first read that lacks one of the defaulted keys, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<ActivityCardResponse>? = null

  public override fun fromJson(reader: JsonReader): ActivityCardResponse {
    var rawKey: String? = null
    var primaryText: String? = null
    var secondaryText: String? = null
    var action: ActivityCardResponse.ActionResponse? = null
    var imageUrl: String? = null
    var metaData: ActivityCardResponse.MetadataResponse? = null
    // A cleared bit marks a parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Later duplicates of a key overwrite earlier ones; unknown keys fall through to -1 and are
      // skipped.
      when (reader.selectName(options)) {
        0 -> rawKey = rawKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawKey", "key",
            reader)
        1 -> primaryText = rawKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryText",
            "primary_text", reader)
        2 -> secondaryText = rawKeyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("secondaryText", "secondary_text", reader)
        3 -> {
          action = actionAdapter.fromJson(reader)
          // Bits 3, 4 and 5 match the constructor positions of action, imageUrl and metaData; each
          // is cleared even when the JSON value is null.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          imageUrl = imageUrlAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          metaData = metaDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3, 4 and 5 (0x08 + 0x10 + 0x20 = 0x38) cleared, so the direct
    // path needs all three optional keys present, possibly as null.
    if (mask0 == 0xffffffc7.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      return ActivityCardResponse(
        rawKey = rawKey ?: throw Util.missingProperty("rawKey", "key", reader),
        primaryText = primaryText ?: throw Util.missingProperty("primaryText", "primary_text",
            reader),
        secondaryText = secondaryText ?: throw Util.missingProperty("secondaryText",
            "secondary_text", reader),
        action = action,
        imageUrl = imageUrl,
        metaData = metaData
      )
    }
    // Otherwise the synthetic constructor fills in the missing defaults.
    val localConstructor: Constructor<ActivityCardResponse> = this.constructorRef
        ?: ActivityCardResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, ActivityCardResponse.ActionResponse::class.java,
            String::class.java, ActivityCardResponse.MetadataResponse::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Required fields are checked here after the whole object is read; each optional field whose
    // bit is still set gets its default, and the last null fills the marker parameter.
    return localConstructor.newInstance(
      rawKey ?: throw Util.missingProperty("rawKey", "key", reader),
      primaryText ?: throw Util.missingProperty("primaryText", "primary_text", reader),
      secondaryText ?: throw Util.missingProperty("secondaryText", "secondary_text", reader),
      action,
      imageUrl,
      metaData,
      mask0,
      null
    )
  }

  /**
   * All six keys are written in fixed order; null optional values are passed to their adapters
   * rather than being left out here.
   */
  public override fun toJson(writer: JsonWriter, value_: ActivityCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    rawKeyAdapter.toJson(writer, value_.rawKey)
    writer.name("primary_text")
    rawKeyAdapter.toJson(writer, value_.primaryText)
    writer.name("secondary_text")
    rawKeyAdapter.toJson(writer, value_.secondaryText)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("image_url")
    imageUrlAdapter.toJson(writer, value_.imageUrl)
    writer.name("metadata")
    metaDataAdapter.toJson(writer, value_.metaData)
    writer.endObject()
  }

  /**
   * The capacity of 42 fits the 42-character label built here.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivityCardResponse").append(')') }
}
