/*
 * Holds one organization as the server sends it and maps it to the app's Organization model.
 * Because id, name and both flags have defaults, the adapter accepts bodies that omit those keys.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.alleria.models.api.organizations.Organization
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "auto_join_default_location") val autoJoinDefaultLocation: Boolean = false,
    @Json(name = "logo_url") val logoUrl: String?,
    @Json(name = "idp_sso_url") val ssoUrl: String?,
    @Json(name = "onboarding_redirect_deeplink") val onboardingRedirectDeeplink: String?,
    @Json(name = "default_location_id") val defaultLocationId: String?,
    @Json(name = "require_roster_match_before_kyc") val requireRosterMatchBeforeKyc: Boolean = false,
    @Json(name = "organization_parent_id") val parentId: String? = null,
    @Json(name = "parent_display_name") val parentName: String? = null,
) {
    /**
     * The name shown is the parent's display name when one is present, otherwise the
     * organization's own. For example, name "Clinic A" with parentName "Group" yields "Group". An
     * empty or blank SSO URL becomes null, and totalChildElements is always null here.
     */
    fun toOrganization() = Organization(
        id = id,
        name = parentName ?: name,
        autoJoinDefaultLocation = autoJoinDefaultLocation,
        logoUrl = logoUrl,
        ssoUrl = ssoUrl.takeUnless(String?::isNullOrBlank),
        requireRosterMatchBeforeKyc = requireRosterMatchBeforeKyc,
        onboardingRedirectDeeplink = onboardingRedirectDeeplink,
        defaultLocationId = defaultLocationId,
        parentOrgId = parentId,
        parentOrgName = parentName,
        totalChildElements = null,
    )
}
