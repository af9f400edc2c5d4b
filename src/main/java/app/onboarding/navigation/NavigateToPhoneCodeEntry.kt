/*
 * Carries the phone code entry input as a ConversationScreenCoordinator, compared by value.
 */
package app.onboarding.navigation

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntry(val input: PhoneCodeEntryInput) : ConversationScreenCoordinator
