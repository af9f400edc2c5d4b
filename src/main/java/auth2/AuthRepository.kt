package auth2

import com.alleria.networking.api.models.Either
import app.model.ApiError
import com.alleria.networking.impl.manager.auth.model.ResetPasscodeRequest
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import com.alleria.networking.impl.manager.auth.model.ValidatePasscodeRequest

class AuthRepository internal constructor(
    private val authService: AuthService,
) {

    /**
     * Case-insensitive, so "true" and "True" both count; a null string yields false.
     */
    suspend fun hasPasscode() = authService.getPasscode().mapSuccessValue {
        it.hasPasscodeString?.uppercase() == "TRUE"
    }

    suspend fun isEmailVerified() = authService.getEmailVerified().mapSuccessValue {
        // Exact match: "True" or "TRUE" yields false.
        it.isVerified == "true"
    }

    suspend fun getUserId() = authService.verifyEmail().mapSuccessValue {
        // Prefers user_id, then userId; if both are null the result is an empty string.
        it.userId ?: it.userIdAlternate ?: ""
    }

    suspend fun validatePasscode(passcode: String): Either<String, ApiError> {
        val validatePasscodeRequest = ValidatePasscodeRequest(passcode = passcode)
        return authService.requestPasscodeToken(validatePasscodeRequest).mapSuccessValue {
            it.token
        }
    }

    /** Sets [passcode] as the signed-in user's new passcode. */
    suspend fun setPasscode(passcode: String): Either<Unit, ApiError> =
        authService.setNewPasscode(SetNewPasscodeRequest(passcode))

    /**
     * Starts a passcode reset: the server sends the user a reset code. [version] goes to the
     * query and must be the same one given to [confirmPasscodeReset].
     */
    suspend fun resetPasscode(version: Int): Either<Unit, ApiError> =
        authService.resetPasscode(version)

    /** Sets [newPasscode], authorised by the [resetCode] the user received. */
    suspend fun confirmPasscodeReset(newPasscode: String, resetCode: String, version: Int): Either<Unit, ApiError> =
        authService.confirmPasscodeReset(ResetPasscodeRequest(newPasscode = newPasscode, mfaToken = resetCode), version)
}
