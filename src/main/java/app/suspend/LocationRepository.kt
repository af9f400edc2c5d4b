package app.suspend

import com.alleria.models.api.location.Location
import com.alleria.models.api.location.LocationPreferences

/**
 * The user's employer locations and location settings (app.preauth.LocationRepository is the
 * implementation). [update] and [refreshPreferences] write the stored preferences.
 */
interface LocationRepository {
    /** The stored preferences; may block the calling thread on first use. */
    fun getPreferences(): LocationPreferences

    fun hasGalveMexTab(): Boolean

    fun hasEwaTab(): Boolean

    fun hasWalletTab(): Boolean

    /** Replaces the stored preferences with modifier's result. */
    suspend fun refreshPreferences(modifier: (LocationPreferences) -> LocationPreferences)

    suspend fun update(transform: LocationPreferences.() -> LocationPreferences) = refreshPreferences { it.transform() }

    /** Replaces the stored preferences with transform's result (the same as [refreshPreferences]). */
    suspend fun updatePreferences(transform: (LocationPreferences) -> LocationPreferences) = refreshPreferences(transform)

    /** The selected location; before one is selected (a new user), an empty one under the stored id. */
    fun getLocation(): Location = getPreferences().let { preferences ->
        preferences.locations.firstOrNull { it.id == preferences.locationId }
            ?: Location(preferences.locationId.orEmpty(), "", "", "", "", false, null)
    }

    fun getCurrentLocation(): Location = getLocation()

    /** The id of the selected location, the account the user works under (empty when none is selected). */
    fun getAccountId(): location.LocationId = location.LocationId(getPreferences().locationId.orEmpty())
}
