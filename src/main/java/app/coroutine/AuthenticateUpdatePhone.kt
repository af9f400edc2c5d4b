/*
 * Data class holding a token string as one kind of UpdatePhoneAction.
 */
package app.coroutine

data class AuthenticateUpdatePhone(val token: String) : UpdatePhoneAction
