/*
 * Immutable NavigationEvent that carries the required PhoneCodeEntryInput.
 */
package app.signup

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

internal data class NavigateToPhoneCodeEntry(
    val input: PhoneCodeEntryInput,
) : NavigationEvent
