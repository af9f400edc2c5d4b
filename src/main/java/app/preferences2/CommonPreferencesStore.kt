package app.preferences2

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app.conversation.ConverterHolder
import app.storage.CommonLocalStorage
import app.ui2.PreferenceStoreFactory
import com.alleria.models.api.common.CommonPreferences
import com.squareup.moshi.Moshi

class CommonPreferencesStore(
    private val context: Context,
    moshi: Moshi,
) : CommonLocalStorage {

    // The store is bound to the context it is read from.
    private val Context.dataStore
        by PreferenceStoreFactory.create(
            fileName = "common_preferences",
            converters = ConverterHolder(moshi, CommonPreferences::class.java, CommonPreferences()),
            corruptionHandler = ReplaceFileCorruptionHandler { CommonPreferences() },
            produceMigrations = { emptyList() },
        )

    override suspend fun updateCommonPreferences() {
        // The current value is ignored: every call overwrites the file with a default
        // CommonPreferences, the same value the corruption handler writes over an unreadable file.
        context.dataStore.updateData { commonPreferences ->
            CommonPreferences()
        }
    }
}
