/*
 * Navigation event that opens phone code entry with its PhoneCodeEntryInput.
 */
package app.weltafen.coordinator

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntry(val input: PhoneCodeEntryInput) : SignUpNavigationEvent
