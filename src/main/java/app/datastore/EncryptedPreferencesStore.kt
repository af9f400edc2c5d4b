/*
 * Keeps string values in a Preferences DataStore, each encrypted through EncryptionManager, with
 * the key name also passed to encrypt and decrypt. refreshSession encrypts a value and writes it,
 * createSession reads one back and decrypts it, and fetchConfig deletes all encryption keys and
 * then every stored entry.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.security.EncryptionManager
import data.session.SessionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class EncryptedPreferencesStore(
    private val context: Context,
    private val encryptionManager: EncryptionManager
) : SessionRepository {

    val dataStore: DataStore<Preferences>
        get() = context.dataStore

    override suspend fun fetchConfig() {
        encryptionManager.deleteAllKeys()
        dataStore.edit { it.clear() }
    }

    override suspend fun createSession(value: String, tag: String): String {
        val key = stringPreferencesKey(value)
        // Reads one snapshot only, and first() suspends until DataStore has loaded the file.
        val encryptedData = dataStore.data.map { it[key] }.first()
        // Stored values are encrypted; the given default is returned when nothing is stored
        return if (encryptedData != null) {
            encryptionManager.decrypt(encryptedData, value)
        } else {
            tag
        }
    }

    override suspend fun refreshSession(value: String, envId: String) {
        val encryptedData = encryptionManager.encrypt(envId, value)
        val key = stringPreferencesKey(value)
        dataStore.edit { it[key] = encryptedData }
    }

    companion object {
        /**
         * A corrupt file is replaced with empty preferences, so later reads return the caller's
         * default.
         */
        private val Context.dataStore by preferencesDataStore(
            name = "encrypted-preferences",
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
        )
    }
}
