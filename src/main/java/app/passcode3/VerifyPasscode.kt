/*
 * Action holding the passcode the user submitted for verification.
 */
package app.passcode3

data class VerifyPasscode(val passcode: String) : PasscodeAction
