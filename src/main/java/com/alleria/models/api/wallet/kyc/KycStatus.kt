/*
 * Holds one verification record and maps it to a single KycState through resolveUpgradeStatus.
 * That method tests the record's fields in a fixed priority order, and the first match wins.
 * Parcelize lets the record pass between Android components.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.ui2.KycState

import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified

import account.model.VerificationStatus

import com.alleria.models.api.profile.Address

@Parcelize
data class KycStatus(
    val attempted: Boolean,
    val birthdate: String?,
    val status: VerificationStatus?,
    val inquiryId: String?,
    val message: String,
    val passed: Boolean,
    val underAge: Boolean?,

    val address: Address?,
    val raltaRel: Address?,

    val hasExistingAccount: Boolean,
    val needsReview: Boolean,

    val additionalDocumentationAttempted: Boolean,
    val minorAccountsAllowed: Boolean,
    val isPaycardAccount: Boolean,
    val allowAdditionalDocumentation: Boolean,
    val minimumAge: Int?
): Parcelable {
    /**
     * Order matters here. A record whose status is COMPLETED yields StillProcessing even when
     * passed is true, because that check runs first.
     */
    fun resolveUpgradeStatus(): KycState {
        return if (status == VerificationStatus.COMPLETED) {
            StillProcessing.INSTANCE
        } else if (passed) {
            Passed.INSTANCE
        } else if (needsReview) {
            NeedsReview.INSTANCE
        } else if (
            attempted &&
            !additionalDocumentationAttempted &&
            status != VerificationStatus.DECLINED &&
            allowAdditionalDocumentation
        ) {
            NeedsAdditionalInfo.INSTANCE
        } else if (underAge == true && !minorAccountsAllowed) {
            UnderAge.INSTANCE
        } else if (attempted && message.isNotEmpty()) {
            Unspecified()
        } else {
            NotStarted.INSTANCE
        }
    }
}
