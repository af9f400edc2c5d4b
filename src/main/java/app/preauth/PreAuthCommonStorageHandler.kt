package app.preauth

import com.alleria.models.api.common.CommonPreferences
import commonstorage.CommonLocalStorage

class PreAuthCommonStorageHandler(private val commonLocalStorage: CommonLocalStorage) {

    /**
     * Reads go straight through to common local storage.
     */
    suspend fun loadCommonData() = commonLocalStorage.loadCommonData()

    suspend fun saveCommonData(transform: suspend (CommonPreferences) -> CommonPreferences) = commonLocalStorage.saveCommonData(transform)

}
