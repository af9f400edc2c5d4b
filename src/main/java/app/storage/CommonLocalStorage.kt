package app.storage

import com.alleria.models.api.common.CommonPreferences
import data.session.SessionStorage

/** The preferences shared by every user of the device. */
interface CommonLocalStorage : SessionStorage {
    /** The stored preferences (the defaults before anything was saved). */
    suspend fun loadCommonData(): CommonPreferences

    /** Stores [updater] applied to the current preferences. */
    suspend fun saveCommonData(updater: suspend (CommonPreferences) -> CommonPreferences)
}
