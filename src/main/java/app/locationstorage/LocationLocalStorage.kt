package app.locationstorage

import com.alleria.models.api.location.LocationPreferences
import data.session.SessionStorage
import kotlinx.coroutines.flow.Flow

/** The user's chosen location (id, name, address) kept on the device. */
interface LocationLocalStorage : SessionStorage {
    /** The stored preferences, then every later change. */
    fun getPreferences(): Flow<LocationPreferences>

    /** Replaces the stored preferences with [modifier] applied to them; returns the new value. */
    suspend fun updateData(modifier: (LocationPreferences) -> LocationPreferences): LocationPreferences
}
