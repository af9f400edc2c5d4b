package app.storage

import com.alleria.models.api.user.UserPreferences
import data.session.SessionStorage

/** The user preferences store (name, email, phone, device id...). */
interface UserLocalStorage : SessionStorage {
    /** Opens the store, running its migrations. */
    suspend fun read()

    /** The stored preferences (the defaults before anything was saved). */
    suspend fun loadUserData(): UserPreferences

    /** Stores [transform] applied to the current preferences. */
    suspend fun saveUserData(transform: suspend (UserPreferences) -> UserPreferences)
}
