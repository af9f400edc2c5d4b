/*
 * Defines the passcode entry screen's parcelable results: back, close, forgot passcode, or
 * continue with what the user entered.
 */
package com.alleria.onboarding.base.api.entry.passcode

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Output of the passcode entry screen.
 */
sealed interface PasscodeEntryOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : PasscodeEntryOutput

    @Parcelize
    data object CloseClicked : PasscodeEntryOutput

    /**
     * Every field has a default, so a bare Continue() has a null passcode and both flags false.
     */
    @Parcelize
    data class Continue(
        val enteredPasscode: String? = null,
        val needsConfirm: Boolean = false,
        val fromError: Boolean = false
    ) : PasscodeEntryOutput

    @Parcelize
    data object ForgotPasscodeClickedOverride : PasscodeEntryOutput
}
