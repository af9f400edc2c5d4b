/*
 * Reads the passcode key pair from the Android Keystore and starts a cipher-bound biometric prompt
 * on the host activity. authenticate creates a BiometricAuthCallback that refers back to this
 * launcher for host, logger and loggerFactory. It stores the shared executor and that callback on
 * the object returned by getViewModel, builds the prompt info and crypto object, then finds or
 * adds the prompt fragment and calls its authenticate. This class never calls doFinal; the
 * callback does that with the cipher the prompt hands back.
 */
package app.biometrics

import android.os.Build
import android.util.Log
import androidx.biometric.BiometricFragment
import androidx.biometric.t_2
import androidx.biometric.x_2
import androidx.fragment.app.a_2
import app.conversation.ConversationClient
import app.logging.LoggerTagDelegate
import app.passcode.biometrics.PasscodeActivityActionHandler
import app.preauth.PasscodeBiometricsRepository
import app.rewards.history.ScreenContentLambda
import app.ui2.DateFormatUtils
import com.alleria.R
import com.alleria.navigation.api.base.BaseNavigationActivity
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors
import javax.crypto.Cipher
import routing.RouteHolder

class BiometricPromptLauncher(
    val host: BaseNavigationActivity,
    val loggerFactory: PasscodeBiometricsRepository) {
    companion object {
        /**
         * One thread for the whole process, shared by every launcher instance and every
         * authenticate call.
         */
        private val promptExecutor = Executors.newSingleThreadExecutor()
    }

    val charset = Charsets.UTF_8
    /**
     * Loaded with a null parameter, which is how the AndroidKeyStore provider is opened, so
     * creating a launcher touches the keystore at once.
     */
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    val logger by LoggerTagDelegate()

    /**
     * Returns the pair under the PASSCODE_CRYPTO_KEY alias, or null when the alias is absent or
     * any keystore call throws (the exception is logged). The public key is rebuilt from the
     * certificate's X.509 encoding through a KeyFactory of the same algorithm, so it is a new key
     * object, while the private key is the one getKey returned.
     */
    fun getStoredKeyPair(): KeyPair? {
        return try {
            if (keyStore.containsAlias("PASSCODE_CRYPTO_KEY")) {
                val publicKey = keyStore.getCertificate("PASSCODE_CRYPTO_KEY").getPublicKey();
                val pk = keyStore.getKey("PASSCODE_CRYPTO_KEY", null) as PrivateKey;

                KeyPair(KeyFactory.getInstance(publicKey.algorithm)
                    .generatePublic(X509EncodedKeySpec(publicKey.encoded)), pk)
            } else null
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    fun authenticate(cipher: Cipher, errorCallback: ScreenContentLambda,
                             cryptoCallback: PasscodeActivityActionHandler) {
        // Each call uses the shared single-thread executor, assigned to the view model together with
        // promptCallback.
        val executor = promptExecutor
        // The callback keeps this launcher so it can reach host, logger and loggerFactory when the
        // prompt finishes.
        val promptCallback = BiometricAuthCallback(this, cryptoCallback, errorCallback)
        if (executor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }

        val fragMan = host.supportFragmentManager
        // The lookup key is the class's qualified name after androidx's default ViewModelProvider
        // key prefix; a local or anonymous class has no qualified name, which is why that case
        // throws.
        val viewModelProvider = ConversationClient(host.viewModelStore,
            host.defaultViewModelProviderFactory,
            host.defaultViewModelCreationExtras)
        val viewModelClass = x_2::class
        val viewModelName = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val viewModel = viewModelProvider.getViewModel(
            viewModelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$viewModelName"
        ) as x_2
        // Both fields are assigned on every call, so the latest call's executor and callback
        // replace whatever an earlier call stored on the same object.
        viewModel.q = executor
        viewModel.r = promptCallback

        // The prompt shows the localized authenticate string as its title and the platform cancel
        // text as its negative button.
        val promptInfo = RouteHolder(27).apply {
            title = host.getString(R.string.authenticate)
            negativeButtonText = host.getString(android.R.string.cancel)
        }.build()

        val cryptoObj = t_2(cipher)

        if ((0xf and 0xff) == 255) {
            throw IllegalArgumentException(
                "Crypto-based authentication is not supported for Class 2 (Weak) biometrics."
            )
        }
        // On devices below API 30 this throws instead of prompting whenever DateFormatUtils
        // reports device credentials as allowed.
        if (Build.VERSION.SDK_INT < 30 && DateFormatUtils.isDeviceCredentialAllowed(15)) {
            throw IllegalArgumentException(
                "Crypto-based authentication is not supported for "
                        + "device credential prior to API 30."
            )
        }

        // Both checks below log and return without starting a prompt, and this method then never
        // reaches either callback.
        if (fragMan == null) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Client fragment"
                        + " manager was null."
            )
            return
        }
        if (fragMan.R()) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Called after"
                        + " onSaveInstanceState()."
            )
            return
        }

        // Reuse the prompt fragment if one is already attached.
        var biometricFragment = fragMan.E("androidx.biometric.BiometricFragment") as BiometricFragment?
        if (biometricFragment == null) {
            // The new fragment is added under the same tag string the lookup uses, so a later call
            // on this host finds and reuses it.
            biometricFragment = BiometricFragment.newInstance()
            val fragTransaction = a_2(fragMan)
            fragTransaction.d(
                0, biometricFragment, "androidx.biometric.BiometricFragment",
                1
            )
            fragTransaction.j(true, true)
            fragMan.z(true)
            fragMan.G()
        }
        // By now the variable holds either the fragment found by tag or the one just added.
        biometricFragment?.authenticate(promptInfo, cryptoObj)
    }
}
