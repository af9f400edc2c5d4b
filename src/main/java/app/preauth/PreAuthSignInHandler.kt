/*
 * Verifies a phone token through its phone verification repository and returns that result
 * unchanged, syncing tracker identifiers only when verification succeeds.
 */
package app.preauth

import app.analytics.IdentifierTracker
import app.model.ApiError
import app.model.Success
import auth2.PhoneVerificationRepository
import com.alleria.networking.api.models.Either

class PreAuthSignInHandler(
    private val unauthenticatedAuthManager: PhoneVerificationRepository,
    private val firebaseTracker: IdentifierTracker
) {

    suspend fun signIn(
        phone: String,
        signature: String,
        hash: String
    ): Either<String, ApiError> {
        val result = unauthenticatedAuthManager.verifyNewPhoneToken(phone, signature, hash)
        // Any non-success result returns early, so the tracker is never updated after a failed
        // verification.
        if (result !is Success) {
            return result
        }
        firebaseTracker.syncUserIdentifiers(phoneNumber = signature)
        return result
    }
}
