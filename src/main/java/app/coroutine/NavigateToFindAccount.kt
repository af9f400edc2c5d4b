/*
 * View effect carrying a PhoneNumberEntryInput, the data for navigating to find account.
 */
package app.coroutine

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

data class NavigateToFindAccount(
    val input: PhoneNumberEntryInput,
) : UpdatePhoneViewEffect
