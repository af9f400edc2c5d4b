package app.passcode

import app.passcode.biometrics.PasscodeEntryViewModel

import app.model.NTuple2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Starts the passcode update and the user reload together, then waits for both results.
suspend fun submitPasscode(
    passcode: String,
    viewModel: PasscodeEntryViewModel,
    variant: Int,
    scope: CoroutineScope
): NTuple2 {
    // The reload starts without waiting for the update, so it may finish first.
    val setPasscodeOperation = scope.async(block = { setNewPasscodeCall(variant, viewModel, passcode) })
    val getUserOperation = scope.async(block = { loadPasscode(viewModel) })
    // Await rethrows any exception from either call instead of wrapping it.
    val callOutcome = setPasscodeOperation.await()
    val userOutcome = getUserOperation.await()
    return NTuple2(callOutcome, userOutcome)
}
