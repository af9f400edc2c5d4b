/*
 * Converts UpdateAddressCodeRequest to and from JSON. fromJson collects each key into a local and
 * throws at once when a required field holds an explicit null. It also records in mask0 which of
 * the defaulted fields, address_2 and country, were present. After the object closes, either the
 * plain constructor or a cached reflective constructor that applies Kotlin defaults builds the
 * result. toJson writes all six keys in a fixed order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateAddressCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateAddressCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address_1", "address_2", "city",
      "state", "zip", "country")

  /**
   * Shared by the five non-null String properties; addressLine2 goes through the nullable adapter
   * instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "addressLine1")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressLine2")

  @Volatile
  private var constructorRef: Constructor<UpdateAddressCodeRequest>? = null

  override fun fromJson(reader: JsonReader): UpdateAddressCodeRequest {
var addressLine1: String? = null
var addressLine2: String? = null
var city: String? = null
var state: String? = null
var zip: String? = null
var country: String? = null
// Bit 1 tracks address_2 and bit 5 tracks country. Required fields have no bit, because their
// absence is caught by missingProperty instead.
var mask0 = -1
reader.beginObject()
while (reader.hasNext()) {
  when (reader.selectName(options)) {
    0 -> {
        addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
            "address_1", reader)
    }
    // addressLine2 is nullable, so don't use null to detect missing field.
    1 -> {
        addressLine2 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000002.inv()
    }
    2 -> {
        city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
    }
    3 -> {
        state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
    }
    4 -> {
        zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip", reader)
    }
    5 -> {
        country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country",
            reader)
        mask0 = mask0 and 0x00000020.inv()
    }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
  }
}
reader.endObject()
// Example: both keys present turns -1 into 0xFFFFFFDD, which equals 0x00000022.inv(). No default
// is needed then, and country is known to be non-null.
if (mask0 == (0x00000022.inv())) {
    val addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "address_1", reader)
    val city = city ?: throw Util.missingProperty("city", "city", reader)
    val state = state ?: throw Util.missingProperty("state", "state", reader)
    val zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
return UpdateAddressCodeRequest(
    addressLine1 = addressLine1,
    addressLine2 = addressLine2,
    city = city,
    state = state,
    zip = zip,
    country = country as String
)
}
// Reached when address_2 or country was absent. For example, address_2 present but no country
// leaves bit 5 set, so mask0 is 0xFFFFFFFD, which makes the defaults constructor substitute "US"
// for the null passed.
val localConstructor: Constructor<UpdateAddressCodeRequest> = this.constructorRef ?:
    UpdateAddressCodeRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup result is cached, so later parses on this path skip reflection.
            this.constructorRef = it }
// The required fields are checked in argument order before construction, so a missing one throws
// rather than reaching the constructor.
return localConstructor.newInstance(addressLine1 ?: throw Util.missingProperty("addressLine1",
    "address_1", reader), addressLine2, city ?: throw Util.missingProperty("city", "city", reader),
    state ?: throw Util.missingProperty("state", "state", reader), zip ?: throw
    Util.missingProperty("zip", "zip", reader), country, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: UpdateAddressCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
writer.beginObject()
writer.name("address_1")
stringAdapter.toJson(writer, value.addressLine1)
writer.name("address_2")
nullableStringAdapter.toJson(writer, value.addressLine2)
writer.name("city")
stringAdapter.toJson(writer, value.city)
writer.name("state")
stringAdapter.toJson(writer, value.state)
writer.name("zip")
stringAdapter.toJson(writer, value.zip)
writer.name("country")
stringAdapter.toJson(writer, value.country)
writer.endObject()
  }

  override fun toString(): String {
    // 46 = the 21-character prefix + the 24-character class name + ')'.
    return buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateAddressCodeRequest").append(')')
    }
  }
}
