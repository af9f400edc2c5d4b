/*
 * Runs the phone-number change checks through UnauthenticatedAuthService. Each method builds a
 * request from the old and new numbers plus one proof, either an SMS code or a token, and keeps a
 * single field of the success response, leaving the error side to mapSuccessValue.
 */
package auth2

import com.alleria.networking.impl.models.VerifyNewPhoneCodeRequest
import com.alleria.networking.impl.models.VerifyNewPhoneTokenRequest

class PhoneVerificationRepository(
    private val unauthenticatedAuthService: UnauthenticatedAuthService,
) {
    suspend fun verifyNewPhoneCode(oldPhoneNumber: String, newPhoneNumber: String, smsCode: String) =
        unauthenticatedAuthService.verifyNewPhoneCode(
            VerifyNewPhoneCodeRequest(
                oldPhoneNumber = oldPhoneNumber,
                newPhoneNumber = newPhoneNumber,
                smsCode = smsCode
            )
        ).mapSuccessValue {
            // A successful code check yields only the account email.
            it.email
        }

    suspend fun verifyNewPhoneToken(oldPhoneNumber: String, newPhoneNumber: String, token: String) =
        unauthenticatedAuthService.verifyNewPhoneToken(
            VerifyNewPhoneTokenRequest(
                oldPhoneNumber = oldPhoneNumber,
                newPhoneNumber = newPhoneNumber,
                token = token
            )
        ).mapSuccessValue {
            // A successful token check yields only the token string.
            it.token
        }
}
