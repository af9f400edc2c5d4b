/*
 * UI action carrying a single passcode string.
 */
package app.passcode

data class UpdateStoredPasscodeAndContinue(val passcode: String) : PasscodeEntryUiAction
