/*
 * Models the JSON request that pairs a plaid public token with link-session metadata, an optional
 * MFA token and a notification type. Each key comes from its @Json annotation, and the nested
 * types appear as nested JSON objects and arrays.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mfa.MfaNotificationType

/**
 * mfaToken is the only property with a default (null), so the adapter for this class picks its
 * constructor by whether mfa_token appeared in the input.
 */
@JsonClass(generateAdapter = true)
data class PlaidConnectionRequest(
    @Json(name = "plaid_public_token") val plaidPublicToken: String,
    @Json(name = "plaid_on_success_metadata") val plaidOnSuccessMetadata: PlaidOnSuccessMetadataRequest,
    @Json(name = "mfa_token") val mfaToken: String? = null,
    @Json(name = "notification_type") val notificationType: MfaNotificationType,
) {
    @JsonClass(generateAdapter = true)
    data class PlaidOnSuccessMetadataRequest(
        @Json(name = "link_session_id") val linkSessionId: String,
        @Json(name = "institution") val institution: InstitutionRequest,
        @Json(name = "accounts") val accounts: List<AccountRequest>,
    ) {
        @JsonClass(generateAdapter = true)
        data class InstitutionRequest(
            @Json(name = "name") val name: String?,
            @Json(name = "institution_id") val institutionId: String?,
        )

        /**
         * Only id is non-null; each of the other five keys may be absent or null and is then kept
         * as null.
         */
        @JsonClass(generateAdapter = true)
        data class AccountRequest(
            @Json(name = "id") val id: String,
            @Json(name = "name") val name: String?,
            @Json(name = "type") val type: String?,
            @Json(name = "subtype") val subtype: String?,
            @Json(name = "mask") val mask: String?,
            @Json(name = "verification_status") val verificationStatus: String?,
        )
    }
}
