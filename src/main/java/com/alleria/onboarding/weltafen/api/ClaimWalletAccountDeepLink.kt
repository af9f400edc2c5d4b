package com.alleria.onboarding.weltafen.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The claim-wallet-account deep link, in its two versions: V2 claims by account reference token, V3
 * by KYC reference id. The parent keeps the account token of either.
 */
sealed class ClaimWalletAccountDeepLink(open val accountReferenceToken: String) : Parcelable {

    @Parcelize
    data class V2(
        override val accountReferenceToken: String
    ) : ClaimWalletAccountDeepLink(accountReferenceToken) {
        /**
         * The printed class name is the short V2, not the full name.
         */
        override fun toString(): String = "V2(accountReferenceToken=$accountReferenceToken)"
    }

    @Parcelize
    data class V3(
        val accountToken: String,
        val kycReferenceId: String,
    ) : ClaimWalletAccountDeepLink(accountToken) {
        /**
         * Only accountToken goes to the parent; kycReferenceId is kept here only.
         */
        override fun toString(): String =
            "V3(accountToken=$accountToken, kycReferenceId=$kycReferenceId)"
    }
}
