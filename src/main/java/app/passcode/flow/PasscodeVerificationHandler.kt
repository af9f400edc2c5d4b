package app.passcode.flow

import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks the user to confirm their passcode (or biometrics) before a sensitive step: a request on
 * [stateFlow] makes the registered screen open the passcode/biometrics flow, whose outcome comes
 * back on [resultFlow].
 */
interface PasscodeVerificationHandler {
    /** Outcomes of the checks: a success with the passcode that was entered, or null. */
    val resultFlow: MutableSharedFlow<PasscodeBiometricsCoordinatorOutput.Success?>

    /** Requests to open the passcode/biometrics flow. */
    val stateFlow: MutableSharedFlow<Unit>

    /** Requests a check and waits for its outcome. */
    suspend fun handleResults(
        onSuccess: suspend (String?) -> Unit,
        onFailure: suspend () -> Unit,
    )
}
