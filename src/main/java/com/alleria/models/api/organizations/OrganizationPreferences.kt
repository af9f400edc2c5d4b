package com.alleria.models.api.organizations

import com.alleria.models.api.ewa.OrganizationSettings
import com.squareup.moshi.JsonClass

/**
 * Data class to store ewa organization settings and the org id.
 */
@JsonClass(generateAdapter = true)
data class OrganizationPreferences(
    val organizationSettings: OrganizationSettings = OrganizationSettings(),
    val orgId: String = "",
    val isChatEnabledForOrganization: Boolean = false,
)
