/*
 * Persists AuthPreferences as a Moshi-serialized DataStore file and exposes it through
 * AuthLocalStorage as a one-time read, a transform-and-write and a reset to defaults. All three go
 * through the single Context.preferences delegate.
 */
package auth.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import authstorage.AuthLocalStorage
import com.alleria.models.api.auth.AuthPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import serialization.MoshiSerializer

internal class AuthPreferencesStore(
  private val context: Context,
  moshi: Moshi,
) : AuthLocalStorage {

  /**
   * The delegate is created per instance, so only one store should exist per process for this
   * file. A file that cannot be read is replaced by defaults, and no migrations run.
   */
  private val Context.preferences: DataStore<AuthPreferences> by dataStore(
    fileName = "auth_preferences",
    serializer = MoshiSerializer(moshi, AuthPreferences::class.java, AuthPreferences()),
    corruptionHandler = ReplaceFileCorruptionHandler { AuthPreferences() },
    produceMigrations = { emptyList() },
  )

  /** The stored preferences (the defaults before anything was saved). */
  override suspend fun loadAuthData(): AuthPreferences = context.preferences.data.first()

  /** Stores [transform] applied to the current preferences, atomically. */
  override suspend fun saveAuthData(transform: suspend (AuthPreferences) -> AuthPreferences) {
    context.preferences.updateData { transform(it) }
  }

  override suspend fun resetPreferences() {
    // The reset writes the defaults through updateData, so it is ordered with any pending saves.
    context.preferences.updateData { AuthPreferences() }
  }
}
