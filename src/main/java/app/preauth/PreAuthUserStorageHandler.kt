/*
 * Implements UserRepository by forwarding loads and transform-based saves straight to its user
 * local storage, with no caching or checks here.
 */
package app.preauth

import app.suspend.UserRepository
import com.alleria.models.api.user.UserPreferences
import userstorage.UserLocalStorage

class PreAuthUserStorageHandler(private val userLocalStorage: UserLocalStorage) : UserRepository {

    override suspend fun loadUserData() = userLocalStorage.loadUserData()

    override suspend fun saveUserData(transform: suspend (UserPreferences) -> UserPreferences) =
        userLocalStorage.saveUserData(transform)

}
