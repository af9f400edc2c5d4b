/*
 * Carries the move-funds bottom sheet input as a CardControlsData navigation entry.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput

public data class NavigateToMoveFundsBottomSheet(val input: MoveFundsBottomSheetInput) : CardControlsData
