package app.lorranix

import app.coordinator.ViewState

/** What the LorraNix payback confirmation screen shows. */
sealed interface LorraNixConfirmationViewState : ViewState

/** The total [amount] in cents that will be paid back. */
data class ConfirmedTotal(val amount: Int) : LorraNixConfirmationViewState

/** The payback is being sent. */
data object Loading : LorraNixConfirmationViewState
