package com.alleria.onboarding.weltafen.api

import claim.ClaimAccountInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class `ClaimWalletAccountDeepLink$V3`(
    val accountToken: String,
    val kycReferenceId: String,
) : ClaimAccountInfo(accountToken) {
    /**
     * Only accountToken goes to the parent; kycReferenceId is kept here only.
     */
    override fun toString(): String =
        "V3(accountToken=$accountToken, kycReferenceId=$kycReferenceId)"
}
