/*
 * Reads and writes UserPreferences as a flat JSON object with ten string keys and one boolean key
 * through Moshi. fromJson keeps one nullable local per property and fills each one when its name
 * matches the option list. It skips unknown names, then builds the object, using an empty string
 * or false for any key that never appeared. toJson writes all eleven keys in declaration order.
 * Both value adapters are fetched from Moshi once, at construction, and every call shares them.
 */
package com.alleria.models.api.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions

public class UserPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<UserPreferences>() {
  /**
   * The index selectName returns is a name's position here, so the order must match the when
   * branches 0 to 10 below. For example, "userEmailVerified" sits at index 5.
   */
  private val options: JsonReaderOptions = JsonReaderOptions.of("userFirstName",
                                                                "userLastName",
                                                                "userName",
                                                                "userPhone", "userEmail",
                                                                "userEmailVerified",
                                                                "brazeFirstName",
                                                                "brazeLastName", "brazePhoneNumber",
      "brazeEmailAddress",
      "deviceId")

  /**
   * This one adapter serves all ten string properties, even though it is requested under the first
   * property's name.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userFirstName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "userEmailVerified")

  override fun fromJson(reader: JsonReader): UserPreferences {
    // Null means the key has not been seen yet, which keeps a missing key apart from a present one
    // until the defaults are applied.
    var userFirstName: String? = null
    var userLastName: String? = null
    var userName: String? = null
    var userPhone: String? = null
    var userEmail: String? = null
    var userEmailVerified: Boolean? = null
    var brazeFirstName: String? = null
    var brazeLastName: String? = null
    var brazePhoneNumber: String? = null
    var brazeEmailAddress: String? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with JSON null throws rather than taking the default. For example,
        // {"userFirstName": null} fails, while {} yields an empty first name.
        0 -> userFirstName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userFirstName", "userFirstName", reader)

        1 -> userLastName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userLastName", "userLastName", reader)

        2 -> userName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userName", "userName", reader)

        3 -> userPhone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userPhone", "userPhone", reader)

        4 -> userEmail = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userEmail", "userEmail", reader)

        // The boolean follows the same null rule. A repeated key overwrites the earlier value, so
        // the last occurrence wins.
        5 -> userEmailVerified = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userEmailVerified", "userEmailVerified", reader)

        6 -> brazeFirstName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brazeFirstName", "brazeFirstName", reader)

        7 -> brazeLastName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brazeLastName", "brazeLastName", reader)

        8 -> brazePhoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brazePhoneNumber", "brazePhoneNumber", reader)

        9 -> brazeEmailAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brazeEmailAddress", "brazeEmailAddress", reader)

        10 -> deviceId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceId", "deviceId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // continues at the next name.
          reader.skipValue()
        }
      }
    }
    // Closing the object after the loop leaves the reader positioned past it for whatever encloses
    // this object.
    reader.endObject()
    // These fallbacks mirror the data class defaults. Changing one side without the other makes
    // parsed and directly constructed objects differ.
    return UserPreferences(
        userFirstName = userFirstName ?: "",
        userLastName = userLastName ?: "",
        userName = userName ?: "",
        userPhone = userPhone ?: "",
        userEmail = userEmail ?: "",
        userEmailVerified = userEmailVerified ?: false,
        brazeFirstName = brazeFirstName ?: "",
        brazeLastName = brazeLastName ?: "",
        brazePhoneNumber = brazePhoneNumber ?: "",
        brazeEmailAddress = brazeEmailAddress ?: "",
        deviceId = deviceId ?: "",
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPreferences?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, empty strings included, so parsing {} and writing the result yields
    // all eleven keys with empty or false values.
    writer.beginObject()
    writer.name("userFirstName")
    stringAdapter.toJson(writer, value_.userFirstName)
    writer.name("userLastName")
    stringAdapter.toJson(writer, value_.userLastName)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("userPhone")
    stringAdapter.toJson(writer, value_.userPhone)
    writer.name("userEmail")
    stringAdapter.toJson(writer, value_.userEmail)
    writer.name("userEmailVerified")
    booleanAdapter.toJson(writer, value_.userEmailVerified)
    writer.name("brazeFirstName")
    stringAdapter.toJson(writer, value_.brazeFirstName)
    writer.name("brazeLastName")
    stringAdapter.toJson(writer, value_.brazeLastName)
    writer.name("brazePhoneNumber")
    stringAdapter.toJson(writer, value_.brazePhoneNumber)
    writer.name("brazeEmailAddress")
    stringAdapter.toJson(writer, value_.brazeEmailAddress)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserPreferences").append(')')
  }
}
