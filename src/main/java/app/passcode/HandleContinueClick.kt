/*
 * UI action carrying the entered passcode string after a continue click.
 */
package app.passcode

data class HandleContinueClick(val passcode: String) : PasscodeEntryUiAction
