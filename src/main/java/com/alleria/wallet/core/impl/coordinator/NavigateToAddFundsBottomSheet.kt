package com.alleria.wallet.core.impl.coordinator

import app.wallet.addfunds.AddFundsItemProvider

/**
 * Carries a non-null AddFundsItemProvider as the sheet's only input.
 */
data class NavigateToAddFundsBottomSheet(val input: AddFundsItemProvider) : CardControlsData
