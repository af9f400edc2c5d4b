package app.coroutine

/**
 * Effect that leads to the security check for the given email.
 *
 * @property email The user's email
 */
data class NavigateToSecurityCheck(val email: String) : UpdatePhoneViewEffect
