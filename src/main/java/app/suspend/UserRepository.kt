package app.suspend

import com.alleria.models.api.user.UserPreferences
import kotlinx.coroutines.runBlocking

/**
 * The stored preferences of the signed-in user. Reads and writes go through [loadUserData] and
 * [saveUserData]; the other members are the same two operations under the names callers use.
 */
interface UserRepository {
    suspend fun loadUserData(): UserPreferences

    /** Replaces the stored preferences with transform's result. */
    suspend fun saveUserData(transform: suspend (UserPreferences) -> UserPreferences)

    suspend fun getUserPreferences(): UserPreferences = loadUserData()

    suspend fun updatePreferences(transform: (UserPreferences) -> UserPreferences) = saveUserData { transform(it) }

    /** Blocks the calling thread until storage answers. */
    fun getPreferences(): UserPreferences = runBlocking { loadUserData() }
}
