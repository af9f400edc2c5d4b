package app.passcode.flow

import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput

/**
 * Emits a passcode result (null when the check did not succeed) into the handler's result flow.
 */
internal class EmitResultLambda(
    private val handler: PasscodeVerificationHandler,
    private val success: PasscodeBiometricsCoordinatorOutput.Success?,
) {
    suspend operator fun invoke() {
        // With PasscodeResultHandler, this reaches a caller only while handleResults is waiting;
        // otherwise it is dropped.
        handler.resultFlow.emit(success)
    }
}
