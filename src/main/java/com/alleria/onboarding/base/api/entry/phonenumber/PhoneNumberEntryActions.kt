package com.alleria.onboarding.base.api.entry.phonenumber

import app.coordinator.ViewEffect

/** A user action on the phone number entry screen. */
sealed interface PhoneNumberEntryAction {
    /** The back (or close) button. */
    data object BackClicked : PhoneNumberEntryAction

    /** "Can't use this number? Find your account". */
    data object FindAccountClicked : PhoneNumberEntryAction

    /**
     * Continue with a complete number: [formattedPhoneNumber] as shown ("+1 (555) 123-4567") and
     * [strippedPhoneNumber] as sent to the server (country code and digits, "+15551234567").
     */
    data class ContinueClicked(
        val formattedPhoneNumber: String,
        val strippedPhoneNumber: String,
    ) : PhoneNumberEntryAction
}

/** An effect the phone number entry view model sends to its screen. */
interface PhoneNumberEntryEffect : ViewEffect

object PhoneNumberEntryEffectListener {
    /** The screen is done: [data] goes to the coordinator. */
    data class Confirmation(val data: PhoneNumberEntryOutput) : PhoneNumberEntryEffect
}
