/*
 * Stores UserPreferences in a DataStore file serialized with Moshi, behind the UserLocalStorage
 * interface. On first access, the store runs a migration that copies the user's keys from a legacy
 * shared preferences file through PreferencesMigration. A corrupt file is replaced with a default
 * UserPreferences. Reads take the current snapshot, and writes go through updateData so each
 * transform sees the latest value.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import app.storage.UserLocalStorage
import com.alleria.models.api.user.UserPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import serialization.MoshiSerializer

class UserPreferencesRepository(
    private val context: Context,
    moshi: Moshi,
) : UserLocalStorage {

    override suspend fun read() {
        // An identity update writes nothing new, but it forces the store to open, which runs the
        // pending migrations before later reads.
        context.userPreferences.updateData { it }
    }

    /**
     * Returns only the first emitted snapshot, not a stream of later changes.
     */
    override suspend fun loadUserData(): UserPreferences = context.userPreferences.data.first()

    override suspend fun saveUserData(transform: suspend (UserPreferences) -> UserPreferences) {
        // updateData serializes writers, so concurrent transforms run one after another on the
        // latest data.
        context.userPreferences.updateData { transform(it) }
    }

    /** Logout empties the user preferences but keeps this installation's device id. */
    override suspend fun clear() {
        context.userPreferences.updateData { UserPreferences(deviceId = it.deviceId) }
    }

    /**
     * The delegate creates the store lazily on first access to userPreferences, using the Moshi
     * instance passed to the constructor.
     */
    private val preferencesStore = dataStore(
        fileName = "user_preferences",
        serializer = MoshiSerializer(moshi, UserPreferences::class.java, UserPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { UserPreferences() },
        // The user's keys of the legacy "BranchMessenger" shared preferences; the wallet store
        // migrates other keys of the same file, so each key lands in one store.
        produceMigrations = { context ->
            listOf<DataMigration<UserPreferences>>(
                SharedPreferencesMigration(
                    context,
                    "BranchMessenger",
                    setOf(
                        "first_name", "last_name", "name", "phone", "email", "email_verified",
                        "braze_first_name", "braze_last_name", "braze_phone_number", "braze_email_address",
                        "DEVICE_ID"
                    ),
                    migrate = { view, old -> PreferencesMigration(3, 0, null).invoke(view, old) as UserPreferences }
                )
            )
        },
    )

    private val Context.userPreferences: DataStore<UserPreferences> by preferencesStore
}
