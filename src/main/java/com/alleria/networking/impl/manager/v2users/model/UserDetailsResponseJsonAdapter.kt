/*
 * Converts UserDetailsResponse to and from JSON with one shared String adapter. fromJson reads
 * keys into nullable locals and rejects an explicit null at once with unexpectedNull. After the
 * object closes, it rejects any missing key with missingProperty. No property has a default, so
 * there is no presence mask or reflective constructor, and the data class constructor is called
 * directly. toJson writes the six keys in a fixed order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserDetailsResponse>() {
  /**
   * selectName returns indexes in this order, so the when branches below must keep the same
   * numbering; "id" maps to userId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "first_name", "last_name",
      "id", "email", "phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): UserDetailsResponse {
var name: String? = null
var firstName: String? = null
var lastName: String? = null
var userId: String? = null
var email: String? = null
var phoneNumber: String? = null
reader.beginObject()
// A repeated key overwrites the earlier value, so the last occurrence wins.
while (reader.hasNext()) {
  when (reader.selectName(options)) {
    0 -> {
        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
    }
    1 -> {
        firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
    }
    2 -> {
        lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
    }
    3 -> {
        userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "id", reader)
    }
    4 -> {
        email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
    }
    5 -> {
        phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
    }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
  }
}
reader.endObject()
// Arguments are checked in order, so when several keys are missing, the error names the earliest
// one in this list.
return UserDetailsResponse(
    name = name ?: throw Util.missingProperty("name", "name", reader),
    firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
    lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
    userId = userId ?: throw Util.missingProperty("userId", "id", reader),
    email = email ?: throw Util.missingProperty("email", "email", reader),
    phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader)
)
  }

  override fun toJson(writer: JsonWriter, value: UserDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
writer.beginObject()
writer.name("name")
stringAdapter.toJson(writer, value.name)
writer.name("first_name")
stringAdapter.toJson(writer, value.firstName)
writer.name("last_name")
stringAdapter.toJson(writer, value.lastName)
writer.name("id")
stringAdapter.toJson(writer, value.userId)
writer.name("email")
stringAdapter.toJson(writer, value.email)
writer.name("phone_number")
stringAdapter.toJson(writer, value.phoneNumber)
writer.endObject()
  }

  override fun toString(): String {
    // 41 = the 21-character prefix + the 19-character class name + ')'.
    return buildString(41) {
        append("GeneratedJsonAdapter(").append("UserDetailsResponse").append(')')
    }
  }
}
