/*
 * Fetches details for the auth handler's current user and drops the value, keeping only success or
 * failure.
 */
package app.passcode

import app.passcode.biometrics.PasscodeEntryViewModel

suspend fun loadPasscode(viewModel: PasscodeEntryViewModel): Outcome<Unit> {
    val id = viewModel.authHandler.userId
    return viewModel.v2UsersRepository.fetchUserDetails(id).mapSuccessValue { }
}
