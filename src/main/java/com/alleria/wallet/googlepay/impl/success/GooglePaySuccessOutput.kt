package com.alleria.wallet.googlepay.impl.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only one case, because back is ignored and continuing is the only exit.
 */
sealed interface GooglePaySuccessOutput : Parcelable {
    @Parcelize
    data object ContinueClicked : GooglePaySuccessOutput
}
