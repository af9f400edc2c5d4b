package app.passcode.flow

import androidx.activity.result.ActivityResult
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the result of the passcode/biometrics flow and hands a success (the output under
 * "output_key") to the waiting [handler]. A flow closed without success hands it null.
 */
internal class OuterPasscodeResultCallback(
    private val arguments: PasscodeVerificationArguments,
    private val handler: PasscodeVerificationHandler,
) {
    @Suppress("DEPRECATION")
    fun onActivityResult(result: ActivityResult) {
        val success = result.data
            ?.getParcelableExtra<PasscodeBiometricsCoordinatorOutput.Success>("output_key")
        // The handler's flow has no buffer: emitting suspends until the waiting caller takes it.
        CoroutineScope(Dispatchers.Main.immediate).launch { EmitResultLambda(handler, success)() }
    }
}
