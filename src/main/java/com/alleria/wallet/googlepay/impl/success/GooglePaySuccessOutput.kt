/*
 * The single parcelable result of the success screen, emitted on continue.
 */
package com.alleria.wallet.googlepay.impl.success

import kotlinx.parcelize.Parcelize

sealed interface GooglePaySuccessOutput : GooglePaySuccessContract {
    @Parcelize
    data object ContinueClicked : GooglePaySuccessOutput
}
