/*
 * Reports whether the device can authenticate with BIOMETRIC_STRONG biometrics.
 */
package biometrics

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import app.biometrics.BiometricsHandler

internal class BiometricChecker(private val context: Context) : BiometricsHandler {
    override fun isBiometricAvailable(): Boolean {
        return isAtLeastLevel(context, BIOMETRIC_STRONG)
    }

    private fun isAtLeastLevel(context: Context, level: Int): Boolean {
        // Only BIOMETRIC_SUCCESS counts as available. Any other status, such as no hardware or
        // nothing enrolled, returns false.
        return BiometricManager.from(context).canAuthenticate(level) ==
            BiometricManager.BIOMETRIC_SUCCESS
    }
}
