package app.preauth

import com.alleria.models.api.common.CommonPreferences
import commonstorage.CommonLocalStorage

class PreAuthCommonStorageHandler(private val commonLocalStorage: CommonLocalStorage) {

    /**
     * Reads go straight through to common local storage.
     */
    suspend fun loadCommonData() = commonLocalStorage.loadCommonData()

    suspend fun saveCommonData(transform: suspend (CommonPreferences) -> CommonPreferences) = commonLocalStorage.saveCommonData(transform)

    /**
     * The server's app config as last cached on this device, or null when none is cached. No call in
     * this build fetches or stores that config, so there is never one yet and the features it
     * switches on (dark mode) stay off.
     */
    suspend fun getCachedConfig(): CachedConfig? = null

}
