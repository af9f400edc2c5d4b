/*
 * Immutable UI state for the grouped deposits screen; withLoading returns a copy that changes only
 * the loading flag.
 */
package app.ui.compose

import app.coordinator.ViewState

data class GroupedDepositTransactionsListViewState(
    val isLoading: Boolean,
    val totalAmount: String,
    val amountOfDeposits: Int,
    val timeString: String,
    val deposits: List<GroupedDepositItem>,
    val showUberButton: Boolean
) : ViewState {

    fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
