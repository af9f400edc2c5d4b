package app.coroutine

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput

/**
 * Effect that leads to the phone number entry with the given input.
 *
 * @property input [PhoneNumberEntryInput]
 * @property forFindAccount whether it's for find account
 */
data class NavigateToPhoneNumberEntry(
    val input: PhoneNumberEntryInput,
    val forFindAccount: Boolean
) : UpdatePhoneViewEffect
