package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import data.session.SessionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The plain (unencrypted) session store: string values in the DataStore named "preferences",
 * shared by every instance.
 */
class PreferencesDataStoreRepository(
    private val context: Context,
) : SessionRepository {

    val dataStore: DataStore<Preferences>
        get() = context.dataStore

    /** Clears every stored value. */
    override suspend fun fetchConfig() {
        dataStore.edit { it.clear() }
    }

    /** The string stored under [key]; [default] when nothing is stored. */
    override suspend fun createSession(key: String, default: String): String =
        dataStore.data.map { it[stringPreferencesKey(key)] }.first() ?: default

    /** Stores [value] under [key]; a later read with the same key gets it back. */
    override suspend fun refreshSession(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    private companion object {
        val Context.dataStore by preferencesDataStore(name = "preferences")
    }
}
