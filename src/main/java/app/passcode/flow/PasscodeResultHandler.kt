/*
 * Implements the handler with two shared flows that have no replay or buffer: handleResults
 * signals a launch on the state flow, then waits for a value on the result flow and calls
 * onSuccess or onFailure.
 */
package app.passcode.flow

import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull

internal class PasscodeResultHandler(): PasscodeVerificationHandler  {
    private val _resultFlow = MutableSharedFlow<PasscodeBiometricsCoordinatorOutput.Success?>()
    private val _stateFlow = MutableSharedFlow<Unit>()

    override suspend fun handleResults(
        onSuccess: suspend (String?) -> Unit,
        onFailure: suspend () -> Unit,
    ) {
        // Requests a launch, then waits for the first result to arrive.
        _stateFlow.emit(Unit)
        // A shared flow never completes, so this suspends until a result arrives; one emitted
        // before this subscription is missed, and null goes to onFailure.
        val result = _resultFlow.firstOrNull()
        when (result) {
            is PasscodeBiometricsCoordinatorOutput.Success -> {
                onSuccess(result.passcode)
            }

            else-> {
                onFailure()
            }
        }
    }

    override val resultFlow: MutableSharedFlow<PasscodeBiometricsCoordinatorOutput.Success?>
        get() = _resultFlow
    override val stateFlow: MutableSharedFlow<Unit>
        get() = _stateFlow
}
