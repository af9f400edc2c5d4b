/*
 * Immutable state for the EWA confirmation screen: two loading flags, backup-balance use, the
 * amount and payback date text.
 */
package app.confirmation

import app.coordinator.ViewState
import app.messaging.TextSource

internal data class EwaConfirmationViewState(
    val isLoading: Boolean,
    val isOverlayLoading: Boolean,
    val isUsingBackupBalance: Boolean,
    val amount: Double,
    val payBackDate: TextSource,
) : ViewState
