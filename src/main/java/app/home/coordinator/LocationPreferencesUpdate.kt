/*
 * Maps LocationPreferences to an updated copy built from one location, and kind picks how much
 * changes. Kind 0 sets the id, name, first address line and a new LocationSettings, while any
 * other kind changes only locationId.
 */
package app.home.coordinator

import com.alleria.models.api.ewa.LocationSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.LocationPreferences

class LocationPreferencesUpdate(private val location: Location, private val kind: Int) :
    (LocationPreferences) -> LocationPreferences {
    override fun invoke(prefs: LocationPreferences): LocationPreferences =
        when (kind) {
            // LocationSettings is built fresh from the location, so any settings that prefs held
            // before are replaced, not merged.
            0 -> prefs.copy(
                locationId = location.id,
                locationName = location.displayName,
                locationAddressLine1 = location.address,
                locationSettings = LocationSettings(
                    locationId = location.id,
                    ewaType = location.ewaType,
                    useTimeAndAttendanceForPay = location.useTimeAndAttendanceForPay
                )
            )
            else -> prefs.copy(locationId = location.id)
        }
}
