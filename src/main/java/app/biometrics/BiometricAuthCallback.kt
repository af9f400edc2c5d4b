/*
 * Receives the outcome of a biometric prompt started by BiometricPromptLauncher and posts it to
 * the UI thread of the launcher's host activity. On success, the returned cipher decrypts the
 * Base64-decoded encryptedValue from the launcher's repository, and the result goes to the crypto
 * callback. Errors and thrown exceptions go to the error callback.
 */
package app.biometrics

import android.util.Base64
import androidx.biometric.s_2
import app.passcode.biometrics.PasscodeActivityActionHandler
import app.rewards.history.ScreenContentLambda
import app.ui2.BiometricAuthenticationCallback
import callbacks.CallbackTask
import javax.crypto.Cipher
import tasks.IndexedTask

internal class BiometricAuthCallback(private val launcher: BiometricPromptLauncher,
                                     private val cryptoCallback: PasscodeActivityActionHandler,
                                     private val errorCallback: ScreenContentLambda) : BiometricAuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {

        launcher.logger.logInfo("Authentication error. $errString ($errorCode)", null)
        // Matches the payload-first UiTaskRunnable constructor, so the text becomes the payload
        // and the code becomes the index; kind 0 then invokes errorCallback with both.
        launcher.host.runOnUiThread(UiTaskRunnable(errorCallback, errString, errorCode, 0))
    }

    override fun onAuthenticationSucceeded(result: s_2) {
        val activity = launcher.host
        try {
            // If the result carries no cipher, nothing is posted and neither callback runs.
            result.a?.b?.let { cryptoObject: Cipher ->
                val encrypted = launcher.loggerFactory.getPreferences().encryptedValue
                activity.runOnUiThread(IndexedTask(cryptoCallback,
                    cryptoObject.doFinal(encrypted?.let { Base64.decode(it, Base64.DEFAULT) }),
                    launcher,
                    16))
            }
        } catch (e: Exception) {
            launcher.logger.logError(e, null)
            activity.runOnUiThread(CallbackTask(errorCallback, 2))
        }
    }
}
