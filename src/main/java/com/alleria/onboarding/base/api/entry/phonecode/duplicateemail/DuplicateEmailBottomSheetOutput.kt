/*
 * Each option the sheet reports is a field-less @Parcelize data object, so the result carries only
 * its case and a coordinator can match it exhaustively.
 */
package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Output of the duplicate-email sheet: the option the user picked.
 */
sealed interface DuplicateEmailBottomSheetOutput : ViewStateParcelable {
    @Parcelize
    data object ContactSupportClicked : DuplicateEmailBottomSheetOutput

    @Parcelize
    data object FindAccountClicked : DuplicateEmailBottomSheetOutput

    @Parcelize
    data object UpdateEmailClicked : DuplicateEmailBottomSheetOutput
}
