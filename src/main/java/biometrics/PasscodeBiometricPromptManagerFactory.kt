package biometrics

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.preauth.PasscodeBiometricsRepository
import javax.inject.Inject

/**
 * Builds the biometric prompt that backs the passcode for a coordinator activity. A BiometricPrompt
 * must be made while the activity is being created, so activities call [create] in onCreate; a
 * successful fingerprint turns biometric unlock on in the passcode preferences.
 */
class PasscodeBiometricPromptManagerFactory @Inject constructor() {

    internal fun create(
        activity: FragmentActivity,
        passcodeBiometricsRepository: PasscodeBiometricsRepository,
    ): BiometricPrompt = BiometricPrompt(
        activity,
        ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                passcodeBiometricsRepository.updatePreferences { it.copy(isFingerprintEnabled = true) }
            }
        },
    )
}
