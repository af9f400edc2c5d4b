package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput

/**
 * Carries a non-null AddFundsBottomSheetInput as the sheet's only input.
 */
data class NavigateToAddFundsBottomSheet(val input: AddFundsBottomSheetInput) : CardControlsData
