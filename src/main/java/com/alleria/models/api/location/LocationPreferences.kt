package com.alleria.models.api.location

import com.alleria.models.api.ewa.LocationSettings
import com.squareup.moshi.JsonClass

/**
 * The selected employer location, the user's locations and the navigation tabs cached per
 * location id, stored through Moshi in the preferences data store.
 */
@JsonClass(generateAdapter = true)
data class LocationPreferences(
    val locationId: String? = null,
    val locationName: String? = null,
    val locationAddressLine1: String? = null,
    val locations: List<Location> = emptyList(),
    val locationSettings: LocationSettings = LocationSettings.DEFAULT,
    val navigationSettings: Map<String, List<NavigationSettings>> = emptyMap(),
    /** The TabaPay card that instant withdrawals go to; null lets the server use the linked card. */
    val tabaPayCardId: String? = null,
) {
    /** The organisation of the selected location; null when none is selected or it names none. */
    val organizationId: String?
        get() = locations.firstOrNull { it.locationId == locationId }?.organizationId

    /** The cached tabs of [locationId]; empty when none were stored. */
    fun getNavigationSettings(locationId: String): List<NavigationSettings> =
        navigationSettings[locationId].orEmpty()
}
