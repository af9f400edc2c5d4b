package app.sso

import app.model.ApiError
import com.alleria.models.api.sso.SsoValidation
import com.alleria.networking.api.models.Either

/**
 * Checks a single sign-on token from an employer link with the SSO service. Implemented by
 * app.wallet.continuation.SsoValidator.
 */
interface SsoManager {
    /** The validation (sign up or log in, and the user's details), or why it failed. */
    suspend fun validateToken(token: String): Either<SsoValidation, ApiError>
}
