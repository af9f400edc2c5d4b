package app.organization

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.OrganizationPreferences
import com.squareup.moshi.JsonAdapter

/**
 * Moves the organization values of the legacy "BranchMessenger" shared preferences (the settings
 * JSON, the org id and the chat flag) into OrganizationPreferences on first read; a key that is
 * absent keeps the stored value.
 */
internal class OrganizationSettingsMigration(
    context: Context,
    settingsAdapter: JsonAdapter<OrganizationSettings>,
) : DataMigration<OrganizationPreferences> by SharedPreferencesMigration(
    context,
    "BranchMessenger",
    setOf("IS_CHAT_ENABLED_FOR_ORGANIZATION", "org_settings", "ORG_ID"),
    migrate = { prefs, old ->
        OrganizationPreferences(
            organizationSettings = prefs.getString("org_settings", null)?.let { settingsAdapter.fromJson(it) }
                ?: old.organizationSettings,
            orgId = prefs.getString("ORG_ID", null) ?: old.orgId,
            isChatEnabledForOrganization = prefs.getBoolean("IS_CHAT_ENABLED_FOR_ORGANIZATION", old.isChatEnabledForOrganization),
        )
    },
)
