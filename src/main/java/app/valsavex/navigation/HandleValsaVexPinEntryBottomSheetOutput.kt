package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.pinentry.PinEntryUiState

/**
 * Wraps the PIN entry sheet's UI state; null is allowed.
 */
data class HandleValsaVexPinEntryBottomSheetOutput(val output: PinEntryUiState?) : CoordinatorAction
