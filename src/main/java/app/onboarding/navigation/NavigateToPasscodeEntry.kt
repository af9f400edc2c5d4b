/*
 * Carries the passcode entry input as a ConversationScreenCoordinator, compared by value.
 */
package app.onboarding.navigation

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

data class NavigateToPasscodeEntry(val input: PasscodeEntryInput) : ConversationScreenCoordinator
