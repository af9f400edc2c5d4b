package app.navigation

import app.coordinator.ViewEffect

/**
 * An effect of the transaction details coordinator (TransactionDetailsViewModel to its activity):
 * the NavigateTo* effects of this package.
 */
interface CoordinatorEffect : ViewEffect

/** An effect that hands a confirmation screen's output back to its coordinator. */
interface ConfirmationEffect : ViewEffect
