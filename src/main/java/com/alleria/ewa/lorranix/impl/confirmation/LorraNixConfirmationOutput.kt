package com.alleria.ewa.lorranix.impl.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The coordinator treats any result other than ContinueClicked as a cancellation.
 */
sealed interface LorraNixConfirmationOutput : Parcelable {
    @Parcelize
    data class ContinueClicked(
        val paybackAmount: Int,
        val previousOutstandingAmount: Int
    ) : LorraNixConfirmationOutput

    @Parcelize
    data object CloseClicked : LorraNixConfirmationOutput
}
