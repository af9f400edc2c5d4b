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
   * The when branches in fromJson match on each key's index here. So "locationName" at 7 feeds
   * name and "locationType" at 8 feeds type. Inserting or reordering keys shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2",
      "availability", "city", "countrySubdivisionName", "handicapAccessible", "latitude",
      "locationName", "locationType", "longitude", "postalCode", "surchargeFreeAllianceNetwork")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  /**
   * This uses the same String class as stringAdapter. Nullability exists only in the Kotlin type,
   * so this adapter is the one used for fields allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "addressLine2")

  private val availabilityAdapter: JsonAdapter<AvailabilityRule> =
      moshi.adapter(AvailabilityRule::class.java, emptySet(), "availability")

  private val handicapAccessibleAdapter: JsonAdapter<AccessibilityFeature> =
      moshi.adapter(AccessibilityFeature::class.java, emptySet(), "handicapAccessible")

  private val surchargeFreeAllianceAdapter: JsonAdapter<NetworkFeature> =
      moshi.adapter(NetworkFeature::class.java, emptySet(), "surchargeFreeAllianceNetwork")

  /**
   * Six fields are required: addressLine1, city, latitude, locationName, locationType and
   * longitude. An explicit JSON null throws as soon as it is read, and an absent key throws after
   * the loop. Latitude and longitude stay strings, not numbers.
   */
  public override fun fromJson(reader: JsonReader): AtmResponseItem {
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
    reader.f()
    while (reader.y()) {
      when (reader.o0(options)) {
        0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.m("addressLine1",
            "addressLine1", reader)
        1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
        // There is no null check here, so availability, handicapAccessible and
        // surchargeFreeAllianceNetwork may end up null.
        2 -> availability = availabilityAdapter.fromJson(reader)
        3 -> city = stringAdapter.fromJson(reader) ?: throw Util.m("city", "city", reader)
        4 -> countrySubdivisionName = nullableStringAdapter.fromJson(reader)
        5 -> handicapAccessible = handicapAccessibleAdapter.fromJson(reader)
        6 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.m("latitude", "latitude", reader)
        // The Kotlin property (name) and the JSON key (locationName) differ, and both go into the
        // error.
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.m("name", "locationName", reader)
        8 -> type = stringAdapter.fromJson(reader) ?: throw Util.m("type", "locationType", reader)
        9 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.m("longitude", "longitude", reader)
        10 -> postalCode = nullableStringAdapter.fromJson(reader)
        11 -> surchargeFreeAlliance = surchargeFreeAllianceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.q0()
          reader.r0()
        }
      }
    }
    reader.o()
    return AtmResponseItem(
        addressLine1 = addressLine1 ?: throw Util.g("addressLine1", "addressLine1", reader),
        addressLine2 = addressLine2,
        availability = availability,
        city = city ?: throw Util.g("city", "city", reader),
        countrySubdivisionName = countrySubdivisionName,
        handicapAccessible = handicapAccessible,
        latitude = latitude ?: throw Util.g("latitude", "latitude", reader),
        name = name ?: throw Util.g("name", "locationName", reader),
        type = type ?: throw Util.g("type", "locationType", reader),
        longitude = longitude ?: throw Util.g("longitude", "longitude", reader),
        postalCode = postalCode,
        surchargeFreeAllianceNetwork = surchargeFreeAlliance,
    )
  }

  /**
   * All twelve keys are written in options order, nullable ones included.
   */
  public override fun toJson(writer: JsonWriter, value_: AtmResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.y("addressLine1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.y("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.y("availability")
    availabilityAdapter.toJson(writer, value_.availability)
    writer.y("city")
    stringAdapter.toJson(writer, value_.city)
    writer.y("countrySubdivisionName")
    nullableStringAdapter.toJson(writer, value_.countrySubdivisionName)
    writer.y("handicapAccessible")
    handicapAccessibleAdapter.toJson(writer, value_.handicapAccessible)
    writer.y("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.y("locationName")
    stringAdapter.toJson(writer, value_.name)
    writer.y("locationType")
    stringAdapter.toJson(writer, value_.type)
    writer.y("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.y("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.y("surchargeFreeAllianceNetwork")
    surchargeFreeAllianceAdapter.toJson(writer, value_.surchargeFreeAllianceNetwork)
    writer.j()
  }

  /**
   * 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for the type name, 1 for ')'.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AtmsResponse.AtmResponseItem").append(')') }
}
