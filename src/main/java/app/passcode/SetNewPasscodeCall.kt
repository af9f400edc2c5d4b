package app.passcode

import app.passcode.biometrics.PasscodeEntryViewModel

import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest

suspend fun setNewPasscodeCall(variant: Int, viewModel: PasscodeEntryViewModel, input: String): Outcome<Unit> {
    val mgr = viewModel.authRepository.authManager
    // Variant 0 builds the request itself; the repository posts the same SetNewPasscodeRequest.
    return when (variant) {
        0 -> mgr.setPasscode(SetNewPasscodeRequest(input).newPasscode)
        else -> mgr.setPasscode(input)
    }
}
