/*
 * Location id plus flags for the passcode prompt and roster-match blocker.
 */
package app.transactions

data class LocationPasscodeAndRosterMatchData(
    val showLocationPasscodePrompt: Boolean,
    val showRosterMatchBlocker: Boolean,
    val locationId: String,
)
