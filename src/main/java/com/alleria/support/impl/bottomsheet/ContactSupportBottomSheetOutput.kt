package com.alleria.support.impl.bottomsheet

import dispatch.DialogEffect
import kotlinx.parcelize.Parcelize

/** Results the contact support bottom sheet reports to its caller. */
internal interface ContactSupportBottomSheetOutput {
    /**
     * Each result is a parcelable singleton implementing DialogEffect, so it can be delivered back
     * through a Bundle.
     */
    @Parcelize
    data object ChatClicked : DialogEffect

    @Parcelize
    data object CloseClicked : DialogEffect

    @Parcelize
    data object FaqClicked : DialogEffect

    @Parcelize
    data object PhoneClicked : DialogEffect
}
