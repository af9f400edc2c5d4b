/*
 * A snapshot that the landing screen renders. All fields are val except isStale, a var that can
 * change after creation. Money amounts are whole cents, and the nullable fields may be absent.
 */
package com.alleria.wallet.savings.impl.landing

import app.coordinator.ViewState
import com.alleria.models.api.wallet.savings.AutoContribution

data class SavingsLandingViewState(
    val goalProgressPercent: Float?,
    val isGoalMet: Boolean,
    val cashOutEnabled: Boolean,
    val contributeEnabled: Boolean,
    val availableBalanceInCents: Int,
    val previousBalanceInCents: Int?,
    val goalDate: String?,
    val goalAmountInCents: Int?,
    val isLoadingTransactions: Boolean,
    val canLoadMoreTransactions: Boolean,
    val showGoalReachedBottomSheet: Boolean,
    val transactionViewObjects: List<LandingMarker>,
    var isStale: Boolean,
    val autoContribution: AutoContribution?,
) : ViewState
