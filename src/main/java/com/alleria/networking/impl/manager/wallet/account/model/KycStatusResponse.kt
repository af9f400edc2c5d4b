/*
 * Holds the KYC status object decoded from the wallet account JSON and turns it into the KycStatus
 * model through toKycStatus. That method copies every field, converts both address responses with
 * toAddress and maps the status string. KycStatusResponseJsonAdapter does the decoding: it reads
 * the JSON names in the annotations and applies the same defaults declared here.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.impl.models.AddressResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import account.model.VerificationStatus

/**
 * attempted, message, passed and minorAccountsAllowed are non-null with no default, so JSON
 * lacking any of them fails to decode. The defaulted Booleans cover only absent keys. raltaRel is
 * filled from the verified_address key.
 */
@JsonClass(generateAdapter = true)
data class KycStatusResponse(

    @Json(name = "attempted")
    val attempted: Boolean,

    @Json(name = "birthdate")
    val birthdate: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "inquiry_id")
    val inquiryId: String?,

    @Json(name = "message")
    val message: String,

    @Json(name = "passed")
    val passed: Boolean,

    @Json(name = "under_age")
    val underAge: Boolean?,

    @Json(name = "address")
    val address: AddressResponse?,

    @Json(name = "verified_address")
    val raltaRel: AddressResponse?,

    @Json(name = "has_existing_account")
    val hasExistingAccount: Boolean = false,

    @Json(name = "needs_review")
    val needsReview: Boolean = false,

    @Json(name = "additional_documentation_attempted")
    val additionalDocumentationAttempted: Boolean = false,

    @Json(name = "minimum_age")
    val minimumAge: Int? = null,

    @Json(name = "minor_accounts_allowed")
    val minorAccountsAllowed: Boolean,

    @Json(name = "paycard_account")
    val isPaycardAccount: Boolean = false,

    @Json(name = "allow_additional_documentation")
    val allowAdditionalDocumentation: Boolean = true,
) {
    /**
     * Only the exact, case-sensitive strings "completed" and "declined" map to a status. Any other
     * value, including null, gives null.
     */
    fun toKycStatus(): KycStatus = KycStatus(
        attempted = attempted,
        birthdate = birthdate,
        status = when(status) {
            "completed" -> VerificationStatus.COMPLETED
            "declined" -> VerificationStatus.DECLINED
            else -> null
        },
        inquiryId = inquiryId,
        message = message,
        passed = passed,
        underAge = underAge,
        address = address?.toAddress(),
        raltaRel = raltaRel?.toAddress(),
        isPaycardAccount = isPaycardAccount,
        needsReview = needsReview,
        additionalDocumentationAttempted = additionalDocumentationAttempted,
        hasExistingAccount = hasExistingAccount,
        minorAccountsAllowed = minorAccountsAllowed,
        allowAdditionalDocumentation = allowAdditionalDocumentation,
        minimumAge = minimumAge
    )
}
