/*
 * Converts VerifyUpdateAddressRequest to and from a JSON object whose keys are address_1,
 * address_2, city, state, zip, country and code. fromJson reads each key into a local variable and
 * tracks which defaulted parameters (address_2 and country) were present in a bit mask. It then
 * builds the object either through the normal constructor or through a cached reflective
 * constructor that lets Kotlin fill in the defaults. toJson writes all seven keys in a fixed
 * order.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction, to look up the two String adapters that
 * serve all seven fields.
 */
public class VerifyUpdateAddressRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyUpdateAddressRequest>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order; reordering the names without renumbering the branches would put values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address_1", "address_2", "city",
      "state", "zip", "country", "code")

  /**
   * Shared by every non-null String field (address_1, city, state, zip, country, code); a JSON
   * null for any of them makes fromJson throw.
   */
  private val addressLine1Adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  /**
   * The only nullable adapter here, used just for address_2, so an explicit JSON null is accepted
   * for that key.
   */
  private val addressLine2Adapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressLine2")

  @Volatile
  private var constructorRef: Constructor<VerifyUpdateAddressRequest>? = null

  public override fun fromJson(reader: JsonReader): VerifyUpdateAddressRequest {
    var addressLine1: String? = null
    var addressLine2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var country: String? = null
    var code: String? = null
    // A cleared bit marks a parameter with a default value that was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; required keys that
      // never appear are only reported after endObject.
      when (reader.selectName(options)) {
        0 -> addressLine1 = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1", "address_1", reader)
        1 -> {
          addressLine2 = addressLine2Adapter.fromJson(reader)
          // Bit 1 matches addressLine2's position in the constructor; an explicit JSON null still
          // clears it, so null is passed instead of the default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> city = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> state = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        4 -> zip = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
            reader)
        5 -> {
          country = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
          // Bit 5 matches country's position; this line runs only for a non-null value, because a
          // null has already thrown.
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> code = addressLine1Adapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdd is -1 with bits 1 (0x02) and 5 (0x20) cleared, so this branch runs only when both
    // address_2 and country were present; the cast of country is then sure to succeed.
    if (mask0 == 0xffffffdd.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      return VerifyUpdateAddressRequest(
        addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "address_1",
            reader),
        addressLine2 = addressLine2,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        country = country as String,
        code = code ?: throw Util.missingProperty("code", "code", reader)
      )
    }
    // Otherwise the synthetic constructor fills in the missing defaults.
    val localConstructor: Constructor<VerifyUpdateAddressRequest> = this.constructorRef
        ?: VerifyUpdateAddressRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults. For example, if
    // country is absent, bit 5 stays set and the null passed for it is ignored. The trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
      addressLine1 ?: throw Util.missingProperty("addressLine1", "address_1", reader),
      addressLine2,
      city ?: throw Util.missingProperty("city", "city", reader),
      state ?: throw Util.missingProperty("state", "state", reader),
      zip ?: throw Util.missingProperty("zip", "zip", reader),
      country,
      code ?: throw Util.missingProperty("code", "code", reader),
      mask0,
      null
    )
  }

  /**
   * Every key is written, including address_2 when it is null.
   */
  public override fun toJson(writer: JsonWriter, value_: VerifyUpdateAddressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_1")
    addressLine1Adapter.toJson(writer, value_.addressLine1)
    writer.name("address_2")
    addressLine2Adapter.toJson(writer, value_.addressLine2)
    writer.name("city")
    addressLine1Adapter.toJson(writer, value_.city)
    writer.name("state")
    addressLine1Adapter.toJson(writer, value_.state)
    writer.name("zip")
    addressLine1Adapter.toJson(writer, value_.zip)
    writer.name("country")
    addressLine1Adapter.toJson(writer, value_.country)
    writer.name("code")
    addressLine1Adapter.toJson(writer, value_.code)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerifyUpdateAddressRequest").append(')') }
}
