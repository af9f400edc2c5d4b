package com.alleria.onboarding.weltafen.api

import claim.ClaimAccountInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class `ClaimWalletAccountDeepLink$V2`(
    override val accountReferenceToken: String
) : ClaimAccountInfo(accountReferenceToken) {
    /**
     * The printed class name is the short V2, not the full name.
     */
    override fun toString(): String = "V2(accountReferenceToken=$accountReferenceToken)"
}
