/*
 * Holds one page of ATM search results and converts each raw item into the app's Atm model. toAtms
 * walks atms in order. For each item it keeps a blank second address line as null, parses the
 * coordinates from strings, and reduces the availability and accessibility enums to booleans
 * before building the Atm. count, limit, offset and total are carried on the object but are not
 * read by the conversion.
 */
package com.alleria.networking.impl.manager.mastercard.model

import wallet.feature.AccessibilityFeature
import wallet.feature.AvailabilityRule
import wallet.feature.NetworkFeature
import com.alleria.models.api.mastercard.Atm
import com.alleria.models.api.profile.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtmsResponse(
  @Json(name = "count") val count: Int,
  @Json(name = "limit") val limit: Int,
  @Json(name = "offset") val offset: Int,
  @Json(name = "total") val total: Int,
  @Json(name = "atms") val atms: List<AtmResponseItem>
) {

  fun toAtms(): ArrayList<Atm> {
    // Presized to the item count because exactly one Atm is added per item.
    val result = ArrayList<Atm>(atms.size)
    for (atmResponseItem in atms) {
      val name = atmResponseItem.name
      val streetNumber = atmResponseItem.addressLine1
      // An empty or whitespace-only line becomes null, so the Address never gets a blank street
      // name.
      val streetName: String? = atmResponseItem.addressLine2?.let { value -> if (value.isBlank()) null else value }
      val city = atmResponseItem.city
      val state = atmResponseItem.countrySubdivisionName
      val zip = atmResponseItem.postalCode
      // Every address is built with false for its three flag arguments.
      val address = Address(streetNumber, streetName, city, state, zip, false, false, false)
      val latitude: Double = atmResponseItem.latitude.toDouble()
      val longitude: Double = atmResponseItem.longitude.toDouble()
      // Any other availability, including null, yields false.
      val isOperational: Boolean = (atmResponseItem.availability == AvailabilityRule.ALWAYS_AVAILABLE)
      // Any other accessibility value, including null, yields false.
      val isAccessibilityCompliant: Boolean = (atmResponseItem.handicapAccessible == AccessibilityFeature.IS_HANDICAP_ACCESSIBLE)
      var networkFeature: NetworkFeature? =
        atmResponseItem.surchargeFreeAllianceNetwork
      // 7-Eleven and Speedway locations are not reported with the Allpoint prepaid network
      if (networkFeature == NetworkFeature.ALLPOINT_PREPAID && (name.equals(
          "7ELEVEN",
          ignoreCase = true
        ) || name.equals(
          "7-ELEVEN",
          ignoreCase = true
        ) || name.equals("SPEEDWAY", ignoreCase = true)
        )
      ) {
        // Only whole-name matches, ignoring case, drop the network; a name with extra text such as
        // a store number keeps it.
        networkFeature = null
      }
      val type: String = atmResponseItem.type
      result.add(Atm(name, address, latitude, longitude, isOperational, isAccessibilityCompliant, networkFeature, type))
    }
    return result
  }

  /**
   * Maps one element of the atms array; the Atm's name and type come from the locationName and
   * locationType keys.
   */
  @JsonClass(generateAdapter = true)
  data class AtmResponseItem(
    @Json(name = "addressLine1") val addressLine1: String,
    @Json(name = "addressLine2") val addressLine2: String?,
    @Json(name = "availability") val availability: AvailabilityRule?,
    @Json(name = "city") val city: String,
    @Json(name = "countrySubdivisionName") val countrySubdivisionName: String?,
    @Json(name = "handicapAccessible") val handicapAccessible: AccessibilityFeature?,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "locationName") val name: String,
    @Json(name = "locationType") val type: String,
    @Json(name = "longitude") val longitude: String,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "surchargeFreeAllianceNetwork") val surchargeFreeAllianceNetwork: NetworkFeature?
  )
}
