/*
 * Passes biometric prompt results to the given actions on the activity's UI thread. Errors log
 * their code and message first.
 */
package biometrics

import androidx.biometric.BiometricPrompt
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.passcode.biometrics.BiometricsPromptAction
import app.ui2.AuthenticationCallback
import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity

class BiometricAuthCallback(
    private val activity: PasscodeBiometricsCoordinatorActivity,
    private val successHandler: BiometricsPromptAction,
    private val errorHandler: BiometricsPromptAction,
    private val loggerHolder: LoggerTagDelegate,
) : AuthenticationCallback() {

    /**
     * The authentication result is not read. Success only triggers the success action.
     */
    override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
        activity.runOnUiThread {
            successHandler()
        }
    }

    override fun onError(errorCode: Int, errString: CharSequence) {
        // This is a local delegated property, so the logger is obtained from loggerHolder when it
        // is read on the next line.
        val logger: Logger2 by loggerHolder
        logger.logDebug("Biometric authentication error $errorCode: $errString", null)

        // runOnUiThread runs the handler at once when already on the UI thread and otherwise posts
        // it.
        activity.runOnUiThread {
            errorHandler()
        }
    }
}
