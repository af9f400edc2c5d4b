package app.preauth

import commonstorage.CommonLocalStorage

class PreAuthCommonStorageHandler(private val commonLocalStorage: CommonLocalStorage) {

    /**
     * Reads go straight through to common local storage.
     */
    suspend fun loadCommonData() = commonLocalStorage.loadCommonData()

    suspend fun saveCommonData(transform: suspend (t:Any?) -> Unit) = commonLocalStorage.saveCommonData(transform)

}
