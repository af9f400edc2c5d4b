/*
 * Wraps a passcode as the valid state, with equality and hash code taken only from the passcode
 * string, so equal strings compare equal.
 */
package app.codeinput

public class ValidPasscode(
    passcode: String,
) : PasscodeState {
    public val passcode: String = passcode

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ValidPasscode) {
            return false
        }
        if (passcode != other.passcode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = passcode.hashCode()

    override fun toString(): String = "Valid(passcode=$passcode)"
}
