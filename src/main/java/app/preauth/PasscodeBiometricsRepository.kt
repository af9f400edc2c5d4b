/*
 * Keeps passcode and biometrics preferences in an in-memory cache backed by local storage, and
 * hands the passcode itself to the session repository. Reads come from the cache, which a
 * background load fills at construction, or a blocking load if it is still empty. Writes change
 * the cache at once and are persisted in a launched coroutine.
 */
package app.preauth

import app.biometrics.BiometricsHandler
import app.passcodestorage.PasscodeBiometricsLocalStorage
import com.alleria.models.api.passcodebiometrics.PasscodeBiometricsPreferences
import data.session.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class PasscodeBiometricsRepository(
    private val passcodeBiometricsLocalStorage: PasscodeBiometricsLocalStorage,
    biometricsHandler: BiometricsHandler,
    private val encryptedPreferencesManager: SessionRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Set by loading from storage and kept in step with writes made through updatePreferences.
     */
    private var preferences: PasscodeBiometricsPreferences? = null

    init {
        CoroutineScope(dispatcher).launch {
            preferences = loadPreferences()
        }
    }

    private suspend fun loadPreferences() = passcodeBiometricsLocalStorage.getPreferences().first()

    fun getPreferences(): PasscodeBiometricsPreferences {
        if (preferences == null) {
            /**
             * The loading coroutine started in init may not have finished yet,
             * so load [preferences] synchronously here.
             */
            runBlocking {
                preferences = loadPreferences()
            }
        }

        // Always non-null at this point, because either the init load or the blocking load above
        // has set it.
        return preferences!!
    }

    suspend fun savePasscode(passcode: String) {
        // Sets donePressed before the passcode goes to the session under the key passcode_key.
        updatePreferences {
            it.copy(donePressed = true)
        }

        encryptedPreferencesManager.refreshSession("passcode_key", passcode)
    }

    fun updatePreferences(block: (PasscodeBiometricsPreferences) -> PasscodeBiometricsPreferences) {
        // Applies block to the cached value at once. If nothing is cached yet, the cache stays
        // null and the next getPreferences loads the stored value instead.
        preferences = preferences?.let(block)
        // Persisting runs on dispatcher without being awaited, so this returns before storage is
        // written. Storage applies the same block to its own stored value.
        CoroutineScope(dispatcher).launch {
            passcodeBiometricsLocalStorage.updateData(block)
        }
    }

}
