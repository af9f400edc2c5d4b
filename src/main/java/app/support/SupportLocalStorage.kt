package app.support

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import app.preferences.PreferencesMigration
import com.alleria.models.api.support.SupportPreferences
import com.squareup.moshi.Moshi
import serialization.MoshiSerializer

/**
 * The stored support (Zendesk) settings. An unreadable file is replaced by the defaults, and the
 * Zendesk sign-in flag of the legacy "BranchMessenger" shared preferences is migrated in on first
 * read.
 */
class SupportLocalStorage(
    private val context: Context,
    moshi: Moshi,
) {

    private val Context.supportPreferences: DataStore<SupportPreferences> by dataStore(
        fileName = "support_preferences",
        serializer = MoshiSerializer(moshi, SupportPreferences::class.java, SupportPreferences()),
        corruptionHandler = ReplaceFileCorruptionHandler { SupportPreferences() },
        produceMigrations = { context ->
            listOf<DataMigration<SupportPreferences>>(
                SharedPreferencesMigration(
                    context,
                    "BranchMessenger",
                    setOf("IS_USER_ZENDESK_AUTHENTICATED"),
                    // Kind 11 (any kind past 10) is PreferencesMigration's support migration.
                    migrate = { view, old -> PreferencesMigration(3, 11, null).invoke(view, old) as SupportPreferences }
                )
            )
        },
    )

    /** The support settings; SupportRepository updates them through it. */
    val dataStore: DataStore<SupportPreferences>
        get() = context.supportPreferences
}
