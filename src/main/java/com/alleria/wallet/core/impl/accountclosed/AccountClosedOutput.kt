package com.alleria.wallet.core.impl.accountclosed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so handlers must cover every output.
 */
sealed interface AccountClosedOutput : Parcelable {

    @Parcelize
    data class ButtonClicked(val isUberDriverInstalled: Boolean) : AccountClosedOutput
}
