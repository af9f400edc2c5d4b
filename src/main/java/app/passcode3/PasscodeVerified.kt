/*
 * Event emitted once the passcode for locationId has been accepted.
 */
package app.passcode3

data class PasscodeVerified(val locationId: String) : PasscodeEvent
