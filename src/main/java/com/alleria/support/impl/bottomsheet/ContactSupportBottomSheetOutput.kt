package com.alleria.support.impl.bottomsheet

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** Results the contact support bottom sheet reports to its caller. */
sealed interface ContactSupportBottomSheetOutput : ViewStateParcelable {
    /**
     * Each result is a parcelable singleton, so it can be delivered back through a Bundle.
     */
    @Parcelize
    data object ChatClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object CloseClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object FaqClicked : ContactSupportBottomSheetOutput

    @Parcelize
    data object PhoneClicked : ContactSupportBottomSheetOutput
}
