package com.alleria.onboarding.base.api.signup.accounttypeselection

import app.parcelables.SheetContentEvent
import kotlinx.parcelize.Parcelize

/**
 * Sealed with a single object, so closing is the only possible result. The compare screen and its
 * host know it by its general name, SheetContentEvent.
 */
sealed interface CompareAccountTypesOutput : SheetContentEvent {
    @Parcelize
    data object CloseClicked : CompareAccountTypesOutput
}
