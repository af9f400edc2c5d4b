package app.passcodestorage

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import app.preferences.PreferencesMigration
import com.alleria.models.api.passcodebiometrics.PasscodeBiometricsPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import serialization.MoshiSerializer

/**
 * The stored passcode and biometrics settings. An unreadable file is replaced by the defaults, and
 * the encrypted passcode of the legacy "BranchMessenger" shared preferences is migrated in on
 * first read.
 */
class PasscodeBiometricsLocalStorage(
    private val context: Context,
    moshi: Moshi,
) {

    private val Context.passcodeBiometricsPreferences: DataStore<PasscodeBiometricsPreferences> by dataStore(
        fileName = "passcode_biometrics_preferences",
        serializer = MoshiSerializer(moshi, PasscodeBiometricsPreferences::class.java, PasscodeBiometricsPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { PasscodeBiometricsPreferences() },
        produceMigrations = { context ->
            listOf<DataMigration<PasscodeBiometricsPreferences>>(
                SharedPreferencesMigration(
                    context,
                    "BranchMessenger",
                    setOf("SHARED_PREF_PASSCODE_ENCRYPTED"),
                    migrate = { view, old -> PreferencesMigration(3, 7, null).invoke(view, old) as PasscodeBiometricsPreferences }
                )
            )
        },
    )

    /** The stored settings: first the current value, then each change. */
    fun getPreferences(): Flow<PasscodeBiometricsPreferences> = context.passcodeBiometricsPreferences.data

    /** Stores the settings [transform] makes of the current ones. */
    suspend fun updateData(transform: (PasscodeBiometricsPreferences) -> PasscodeBiometricsPreferences) {
        context.passcodeBiometricsPreferences.updateData { transform(it) }
    }
}
