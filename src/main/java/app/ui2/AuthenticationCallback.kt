package app.ui2

import androidx.biometric.BiometricPrompt

/**
 * A biometric prompt callback reduced to its two outcomes: [onSuccess] with the prompt's result, or
 * [onError] with the prompt's error code and message. A single failed attempt (the prompt stays
 * open) reaches neither.
 */
abstract class AuthenticationCallback : BiometricPrompt.AuthenticationCallback() {
    abstract fun onSuccess(result: BiometricPrompt.AuthenticationResult)

    abstract fun onError(errorCode: Int, errString: CharSequence)

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess(result)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError(errorCode, errString)
    }
}
