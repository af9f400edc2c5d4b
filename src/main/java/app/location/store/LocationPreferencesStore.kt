package app.location.store

import android.content.Context
import app.conversation.ConverterHolder
import app.location.LocationLocalStorage
import app.shared.preferenceStore
import app.storage.ReducerController
import app.storage.handler.PreferencesCorruptionHandler
import com.alleria.models.api.location.LocationPreferences
import com.squareup.moshi.Moshi

class LocationPreferencesStore(
    private val appContext: Context,
    moshi: Moshi,
) : LocationLocalStorage {

    /**
     * When stored data is corrupt, the handler supplies a default LocationPreferences as the
     * replacement value.
     */
    private val Context.preferencesStore by preferenceStore(
        "location_preferences",
        ConverterHolder(moshi, LocationPreferences::class.java, LocationPreferences()),
        PreferencesCorruptionHandler { LocationPreferences() },
        ReducerController(moshi),
    )

    override suspend fun clear() {
        // Clearing writes a fresh default object rather than removing the store, so later reads
        // see defaults.
        appContext.preferencesStore.updateData { LocationPreferences() }
    }
}
