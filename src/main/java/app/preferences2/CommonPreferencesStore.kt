/*
 * Persists CommonPreferences in a DataStore file through a Moshi serializer, and replaces a
 * corrupt file with a default instance. A read takes the stored value once. Saves and clear go
 * through updateData, which writes each transformed value back to the file.
 */
package app.preferences2

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app.storage.CommonLocalStorage
import androidx.datastore.dataStore
import com.alleria.models.api.common.CommonPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import serialization.MoshiSerializer

class CommonPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : CommonLocalStorage {

    // The store is bound to the context it is read from.
    private val Context.dataStore
        by dataStore(
            fileName = "common_preferences",
            serializer = MoshiSerializer(moshi, CommonPreferences::class.java, CommonPreferences()),
            corruptionHandler = ReplaceFileCorruptionHandler { CommonPreferences() },
            produceMigrations = { emptyList() },
        )

    /**
     * Takes only the first emitted value, so callers get a snapshot rather than later updates.
     */
    override suspend fun loadCommonData(): CommonPreferences = context.dataStore.data.first()

    override suspend fun saveCommonData(updater: suspend (CommonPreferences) -> CommonPreferences) {
        context.dataStore.updateData { updater(it) }
    }

    override suspend fun clear() {
        // The current value is ignored and replaced by a new default instance.
        context.dataStore.updateData { commonPreferences ->
            CommonPreferences()
        }
    }
}
