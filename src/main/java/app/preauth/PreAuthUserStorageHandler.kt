package app.preauth

import app.suspend.UserRepository
import userstorage.UserLocalStorage

/**
 * Serves UserRepository by delegating both calls to local storage.
 */
class PreAuthUserStorageHandler(private val userLocalStorage: UserLocalStorage) : UserRepository {

    override suspend fun loadUserData() = userLocalStorage.loadUserData()

    override suspend fun saveUserData(transform: suspend (t: Any?) -> Unit)  =
        userLocalStorage.saveUserData(transform)

}
