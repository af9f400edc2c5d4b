/*
 * View effect carrying a PhoneCodeEntryInput, the data for navigating to phone code entry.
 */
package app.coroutine

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput

data class NavigateToPhoneCodeEntry(
    val input: PhoneCodeEntryInput,
) : UpdatePhoneViewEffect
