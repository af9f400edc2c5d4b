/*
 * Results the confirmation screen returns to its coordinator: ContinueClicked carries both amounts
 * into ConfirmationSelected, while CloseClicked ends up as a cancellation.
 */
package com.alleria.ewa.lorranix.impl.confirmation

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface LorraNixConfirmationOutput : ViewStateParcelable {
    @Parcelize
    data class ContinueClicked(
        val paybackAmount: Int,
        val previousOutstandingAmount: Int
    ) : LorraNixConfirmationOutput

    @Parcelize
    data object CloseClicked : LorraNixConfirmationOutput
}
