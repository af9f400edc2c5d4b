package authstorage

import com.alleria.models.api.auth.AuthPreferences
import data.session.SessionStorage

/**
 * The locally stored auth preferences (launch lock, passcode validated). Emptied on logout with the
 * other session stores: clearing resets them to their defaults.
 */
interface AuthLocalStorage : SessionStorage {
    suspend fun loadAuthData(): AuthPreferences

    /** Replaces the stored preferences with [transform] applied to them. */
    suspend fun saveAuthData(transform: suspend (AuthPreferences) -> AuthPreferences)

    suspend fun resetPreferences()

    override suspend fun clear() = resetPreferences()
}
