/*
 * Immutable value, implementing ConversationScreenCoordinator, that carries an optional email and
 * an optional PasscodeRequirement.
 */
package app.signup

import app.passcode.PasscodeRequirement

internal data class CheckIfPasscodeRequiredAndRosterMatch(
    val email: String?,
    val targetRequirement: PasscodeRequirement?,
) : ConversationScreenCoordinator
