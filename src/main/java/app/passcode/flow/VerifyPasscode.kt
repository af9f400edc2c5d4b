package app.passcode.flow

/**
 * Asks for the passcode (or biometrics) and runs [onVerify] once it is confirmed; a check that ends
 * without success runs nothing.
 */
suspend fun PasscodeVerificationHandler.verifyPasscode(onVerify: suspend () -> Unit) {
    handleResults(onSuccess = { onVerify() }, onFailure = {})
}
