package app.passcode

import app.passcode.biometrics.PasscodeEntryViewModel

import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest

suspend fun setNewPasscodeCall(variant: Int, viewModel: PasscodeEntryViewModel, input: String): Outcome<Unit> {
    val mgr = viewModel.authRepository.authManager
    // Variant 0 calls the API directly; any other value goes through setPasscode.
    return when (variant) {
        0 -> mgr.api.sendNewPasscode(SetNewPasscodeRequest(input))
        else -> mgr.setPasscode(input)
    }
}
