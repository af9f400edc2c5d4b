/*
 * Holds a child organization read from JSON. id, name and the two Boolean flags fall back to
 * declared defaults when absent, and both parent fields default to null. The four other nullable
 * properties have no Kotlin default.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildOrganizationResponse(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "auto_join_default_location")
    val autoJoinDefaultLocation: Boolean = false,
    @Json(name = "logo_url")
    val logoUrl: String?,
    @Json(name = "idp_sso_url")
    val ssoUrl: String?,
    @Json(name = "onboarding_redirect_deeplink")
    val onboardingRedirectDeeplink: String?,
    @Json(name = "default_location_id")
    val defaultLocationId: String?,
    @Json(name = "require_roster_match_before_kyc")
    val requireRosterMatchBeforeKyc: Boolean = false,
    @Json(name = "organization_parent_id")
    val parentId: String? = null,
    @Json(name = "parent_display_name")
    val parentDisplayName: String? = null,
)
