/*
 * Persists one OrganizationPreferences value in a DataStore file. The file is built lazily from
 * the Context with a Moshi serializer, a corruption handler that swaps a bad file for defaults,
 * and a migration fed by the settings adapter. Callers read through dataStore and write through
 * updateData or refreshPreferences.
 */
package app.organization

import com.squareup.moshi.internal.NullSafeJsonAdapter as q_2
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import app.datastore.MoshiSerializer
import app.organization.api.OrganizationLocalStorage
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.OrganizationPreferences
import com.squareup.moshi.Moshi

internal class OrganizationPreferencesStore(
    private val context: Context,
    moshi: Moshi
) : OrganizationLocalStorage {

    /**
     * Null-safe wrapper around the OrganizationSettings adapter, handed to
     * OrganizationSettingsMigration when the DataStore is built.
     */
    private val settingsAdapter = q_2(
        moshi.adapter(OrganizationSettings::class.java)
    )

    private val Context.preferencesStore by dataStore(
        fileName = "organizations_preferences",
        serializer = MoshiSerializer(
            moshi,
            OrganizationPreferences::class.java,
            OrganizationPreferences()
        ),
        corruptionHandler = ReplaceFileCorruptionHandler { OrganizationPreferences() },
        produceMigrations = {
            listOf(OrganizationSettingsMigration(it, settingsAdapter))
        }
    )

    override val dataStore: DataStore<OrganizationPreferences>
        get() = context.preferencesStore

    override suspend fun updateData(transform: (OrganizationPreferences) -> OrganizationPreferences) {
        context.preferencesStore.updateData { transform(it) }
    }

    override suspend fun refreshPreferences() {
        // Ignores the current value and overwrites it with default OrganizationPreferences.
        context.preferencesStore.updateData { OrganizationPreferences() }
    }
}
