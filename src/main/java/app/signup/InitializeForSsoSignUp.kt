package app.signup

import com.alleria.models.api.sso.SsoValidation

/**
 * Sign-up action that carries an SSO validation result.
 */
data class InitializeForSsoSignUp(
    val ssoValidation: SsoValidation
) : SignUpAction
