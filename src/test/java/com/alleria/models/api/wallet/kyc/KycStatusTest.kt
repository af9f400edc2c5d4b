/*
 * Builds KycStatus values with one helper and checks which status type resolveUpgradeStatus gives
 * for each combination of fields. Each test sets only the fields its rule depends on; the rest
 * keep the helper's defaults: not attempted, no status, an empty message, not passed and nothing
 * allowed. Tests that make two or three calls show which rule takes precedence over another.
 */
package com.alleria.models.api.wallet.kyc

import account.model.VerificationStatus
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Open a wallet account, upgrade the account type: the server's KYC status becomes the step the
 * user is sent to (resolveUpgradeStatus): approval, wait, review, the additional-documents request, the under-age
 * notice, a failure or the identity check itself. The first matching rule wins.
 */
class KycStatusTest {
    /**
     * The helper returns the resolved status rather than the KycStatus itself, so each test
     * asserts only on the resulting type.
     */
    private fun kyc(
        attempted: Boolean = false,
        status: VerificationStatus? = null,
        message: String = "",
        passed: Boolean = false,
        underAge: Boolean? = null,
        needsReview: Boolean = false,
        additionalDocumentationAttempted: Boolean = false,
        minorAccountsAllowed: Boolean = false,
        allowAdditionalDocumentation: Boolean = false,
    ) = KycStatus(
        attempted = attempted, birthdate = null, status = status, inquiryId = "inq-1", message = message, passed = passed,
        underAge = underAge, address = null, raltaRel = null, hasExistingAccount = false, needsReview = needsReview,
        additionalDocumentationAttempted = additionalDocumentationAttempted, minorAccountsAllowed = minorAccountsAllowed,
        isPaycardAccount = false, allowAdditionalDocumentation = allowAdditionalDocumentation, minimumAge = null,
    ).resolveUpgradeStatus()

    @Test
    fun aCompletedInquiryIsStillProcessingEvenWhenPassedAndAPassedOneIsApproved() {
        // A COMPLETED status outranks passed = true and gives StillProcessing. Without it, passed
        // outranks needsReview, so Passed is checked before review.
        assertTrue(kyc(attempted = true, status = VerificationStatus.COMPLETED, passed = true) is StillProcessing)
        assertTrue(kyc(attempted = true, passed = true, needsReview = true) is Passed)
    }

    @Test
    fun aStatusMarkedForReviewGoesToReviewBeforeAnyDocumentRequest() {
        // needsReview wins even though additional documents are allowed and a message is present.
        val review = kyc(attempted = true, needsReview = true, allowAdditionalDocumentation = true, message = "Review")
        assertTrue(review is NeedsReview)
    }

    @Test
    fun additionalDocumentsAreAskedOnceOnlyForAnUndeclinedAttemptThatAllowsThem() {
        // This is the only case here that asks for documents: attempted, allowed, a message, not
        // declined and not already sent.
        assertTrue(kyc(attempted = true, allowAdditionalDocumentation = true, message = "Mismatch") is NeedsAdditionalInfo)
        // Declined, or documents already sent: the attempt's message makes it a failure instead.
        val declined = kyc(attempted = true, status = VerificationStatus.DECLINED, allowAdditionalDocumentation = true, message = "Mismatch")
        assertTrue(declined is Unspecified)
        val sent = kyc(attempted = true, additionalDocumentationAttempted = true, allowAdditionalDocumentation = true, message = "Mismatch")
        assertTrue(sent is Unspecified)
    }

    @Test
    fun anUnderAgeUserIsStoppedOnlyWhereMinorAccountsAreNotAllowed() {
        assertTrue(kyc(attempted = true, underAge = true, message = "Too young") is UnderAge)
        // Once minor accounts are allowed, the under-age rule no longer matches and the message
        // alone decides the result.
        assertTrue(kyc(attempted = true, underAge = true, minorAccountsAllowed = true, message = "Too young") is Unspecified)
    }

    @Test
    fun anAttemptWithoutAMessageOrNoAttemptAtAllIsNotStarted() {
        // The message-based results need both an attempt and a non-empty message: an attempt with
        // an empty message, or a message without an attempt, stays NotStarted.
        assertTrue(kyc(attempted = true) is NotStarted)
        assertTrue(kyc(message = "Leftover") is NotStarted)
    }
}
