/*
 * Converts between JSON objects and AtmResponseItem for Moshi. fromJson walks the object's names,
 * matches each against options to pick a slot, reads the value with one of the adapters built in
 * the constructor, and builds the item only after the object is closed. toJson writes all twelve
 * names back in the same order as options. Six string properties are required, while the other six
 * are stored as read, with an absent name leaving null. Names not in options are skipped.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse.AtmResponseItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import wallet.feature.AccessibilityFeature
import wallet.feature.AvailabilityRule
import wallet.feature.NetworkFeature

public class AtmsResponse_AtmResponseItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AtmResponseItem>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering or
   * inserting names means renumbering those branches; for example "locationName" is index 7 and
   * fills name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2",
      "availability", "city", "countrySubdivisionName", "handicapAccessible", "latitude",
      "locationName", "locationType", "longitude", "postalCode", "surchargeFreeAllianceNetwork")

  /**
   * Shared by all six required string properties in both directions; a JSON null it returns is
   * turned into an error by fromJson, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  /**
   * Used for addressLine2, countrySubdivisionName and postalCode, where a null result is kept as
   * is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "addressLine2")

  /**
   * Each of the three feature adapters serves exactly one property, and fromJson stores whatever
   * they return without a null check.
   */
  private val availabilityAdapter: JsonAdapter<AvailabilityRule> =
      moshi.adapter(AvailabilityRule::class.java, emptySet(), "availability")

  private val handicapAccessibleAdapter: JsonAdapter<AccessibilityFeature> =
      moshi.adapter(AccessibilityFeature::class.java, emptySet(), "handicapAccessible")

  private val surchargeFreeAllianceAdapter: JsonAdapter<NetworkFeature> =
      moshi.adapter(NetworkFeature::class.java, emptySet(), "surchargeFreeAllianceNetwork")

  public override fun fromJson(reader: JsonReader): AtmResponseItem {
    // Every slot starts null, so after the loop a null required slot means its name never
    // appeared.
    var addressLine1: String? = null
    var addressLine2: String? = null
    var availability: AvailabilityRule? = null
    var city: String? = null
    var countrySubdivisionName: String? = null
    var handicapAccessible: AccessibilityFeature? = null
    var latitude: String? = null
    var name: String? = null
    var type: String? = null
    var longitude: String? = null
    var postalCode: String? = null
    var surchargeFreeAlliance: NetworkFeature? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name reassigns its slot, so the last occurrence wins.
      when (reader.selectName(options)) {
        // Example: {"addressLine1": null} fails here at once with unexpectedNull, while an object
        // lacking addressLine1 gets through the loop and fails at missingProperty below.
        0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
            "addressLine1", reader)
        1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
        2 -> availability = availabilityAdapter.fromJson(reader)
        3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        4 -> countrySubdivisionName = nullableStringAdapter.fromJson(reader)
        5 -> handicapAccessible = handicapAccessibleAdapter.fromJson(reader)
        6 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        // The Kotlin property name differs from the JSON name, so both are passed for the error
        // message.
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "locationName", reader)
        8 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "locationType", reader)
        9 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        10 -> postalCode = nullableStringAdapter.fromJson(reader)
        11 -> surchargeFreeAlliance = surchargeFreeAllianceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object for any enclosing
    // adapter.
    reader.endObject()
    // Required checks run in argument order, so when several required names are missing only the
    // first one in this list raises an error.
    return AtmResponseItem(
        addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
        addressLine2 = addressLine2,
        availability = availability,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        countrySubdivisionName = countrySubdivisionName,
        handicapAccessible = handicapAccessible,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        name = name ?: throw Util.missingProperty("name", "locationName", reader),
        type = type ?: throw Util.missingProperty("type", "locationType", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        postalCode = postalCode,
        surchargeFreeAllianceNetwork = surchargeFreeAlliance,
    )
  }

  /**
   * Every name is written even when its value is null; for the nullable strings, whether JSON null
   * appears or the name is dropped follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AtmResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.name("availability")
    availabilityAdapter.toJson(writer, value_.availability)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("countrySubdivisionName")
    nullableStringAdapter.toJson(writer, value_.countrySubdivisionName)
    writer.name("handicapAccessible")
    handicapAccessibleAdapter.toJson(writer, value_.handicapAccessible)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    // name and type go out under locationName and locationType, mirroring the mapping in fromJson
    // so a round trip keeps them.
    writer.name("locationName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("locationType")
    stringAdapter.toJson(writer, value_.type)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("surchargeFreeAllianceNetwork")
    surchargeFreeAllianceAdapter.toJson(writer, value_.surchargeFreeAllianceNetwork)
    writer.endObject()
  }

  /**
   * Fixed label for logs and debugging; the 50 is only the initial buffer size.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AtmsResponse.AtmResponseItem").append(')') }
}
