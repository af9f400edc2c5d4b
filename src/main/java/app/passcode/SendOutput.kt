/*
 * View effect wrapping one passcode-entry output value.
 */
package app.passcode

data class SendOutput(val output: PasscodeEntryOutput) : PasscodeEntryViewEffect
