package app.preauth

import app.analytics.IdentifierTracker
import auth2.AuthRepository
import authstorage.AuthLocalStorage
import com.alleria.models.api.auth.AuthPreferences

class AuthSessionStore internal constructor(
    val authManager: AuthRepository,
    firebaseTracker: IdentifierTracker,
    private val authLocalStorage: AuthLocalStorage
) {
    /**
     * Nothing in this class reads or sets these flags; callers own them.
     */
    var isRefreshing: Boolean = false
    var hasPendingWrite: Boolean = false
    var isLoaded: Boolean = false
    /** Like the flags above, owned by callers: the phone update clears it once the user has signed in again. */
    var requiresReauthentication: Boolean = false

    suspend fun loadAuthData() = authLocalStorage.loadAuthData()

    /**
     * The transform is passed straight to local storage; nothing here changes it.
     */
    suspend fun saveAuthData(transform: suspend (AuthPreferences) -> AuthPreferences) = authLocalStorage.saveAuthData(transform)

    /**
     * Confirms the stored session with the server by an authenticated read (GET access_code); the
     * home start only needs to know whether it succeeded.
     */
    suspend fun refreshSession() = authManager.hasPasscode()
}
