package app.preauth

import app.model.ApiError
import app.sso.SsoManager
import com.alleria.models.api.sso.SsoValidation
import com.alleria.networking.api.models.Either

class SsoRepository(
    private val ssoManager: SsoManager
) {
    /** What the employer's SSO [token] stands for: sign up, log in, or an error. */
    suspend fun validateToken(token: String): Either<SsoValidation, ApiError> = ssoManager.validateToken(token)
}
