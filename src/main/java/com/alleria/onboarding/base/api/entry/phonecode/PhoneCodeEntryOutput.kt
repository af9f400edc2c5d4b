/*
 * Holds one variant per user action on the code screen; only ContinueClicked carries data, and the
 * rest are singletons compared by type.
 */
package com.alleria.onboarding.base.api.entry.phonecode

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Output of the phone code entry screen.
 */
sealed interface PhoneCodeEntryOutput : ViewStateParcelable {
    /**
     * As a data object, each of these gets a toString of its own name, such as "BackClicked".
     */
    @Parcelize
    data object BackClicked : PhoneCodeEntryOutput

    @Parcelize
    data object CloseClicked : PhoneCodeEntryOutput

    @Parcelize
    data object ChangePhoneNumberClicked : PhoneCodeEntryOutput

    /** The code the user entered. */
    @Parcelize
    data class ContinueClicked(val code: String) : PhoneCodeEntryOutput

    @Parcelize
    data object ResendCodeClicked : PhoneCodeEntryOutput

    @Parcelize
    data object SignUpClicked : PhoneCodeEntryOutput

    @Parcelize
    data object ViewTroubleshootingClicked : PhoneCodeEntryOutput
}
