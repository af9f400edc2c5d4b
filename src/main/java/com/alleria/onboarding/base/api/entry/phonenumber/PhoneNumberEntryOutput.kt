/*
 * Lists the three results the phone-number screen reports. Each is parcelized, and only
 * ContinueClicked carries data: the number in two forms plus a tag.
 */
package com.alleria.onboarding.base.api.entry.phonenumber

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface PhoneNumberEntryOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : PhoneNumberEntryOutput

    @Parcelize
    data class ContinueClicked(
        val formattedPhoneNumber: String,
        val strippedPhoneNumber: String,
        val tag: String
    ) : PhoneNumberEntryOutput

    @Parcelize
    data object FindAccountClicked : PhoneNumberEntryOutput
}
