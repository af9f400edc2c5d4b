/*
 * Keeps one LocationPreferences object in a DataStore file named location_preferences, written as
 * JSON by Moshi, and serves it through LocationLocalStorage. Reads come from the data flow. Writes
 * and clear both go through DataStore's updateData, so each change is applied in turn to the
 * latest stored value.
 */
package app.location.store

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.locationstorage.LocationLocalStorage
import com.alleria.models.api.location.LocationPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import serialization.MoshiSerializer

class LocationPreferencesStore(
    private val appContext: Context,
    moshi: Moshi,
) : LocationLocalStorage {

    /**
     * A corrupt file is replaced with default LocationPreferences, and the empty list means no
     * migrations run.
     */
    private val Context.preferencesStore by dataStore(
        "location_preferences",
        MoshiSerializer(moshi, LocationPreferences::class.java, LocationPreferences()),
        ReplaceFileCorruptionHandler { LocationPreferences() },
        { emptyList() },
    )

    override fun getPreferences(): Flow<LocationPreferences> = appContext.preferencesStore.data

    override suspend fun updateData(modifier: (LocationPreferences) -> LocationPreferences): LocationPreferences =
        appContext.preferencesStore.updateData { modifier(it) }

    override suspend fun clear() {
        appContext.preferencesStore.updateData { LocationPreferences() }
    }
}
