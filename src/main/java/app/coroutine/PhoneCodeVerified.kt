package app.coroutine

/** The new number's code was accepted; [token] is the server's answer to the verification. */
data class PhoneCodeVerified(val token: String) : UpdatePhoneViewEffect
