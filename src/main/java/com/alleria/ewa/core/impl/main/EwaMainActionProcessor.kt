/*
 * Maps one main-screen action to the matching EwaMainViewModel call. Loads and routing go straight
 * to view-model methods, plain navigations are wrapped in SendOutput and emitted, and state-only
 * actions rewrite the view state with copy. An instance holds only the action it was built with,
 * so each action needs its own processor.
 */
package com.alleria.ewa.core.impl.main

internal class EwaMainActionProcessor(
    private val action: EwaMainAction,
    private val viewModel: EwaMainViewModel
) {
    /**
     * Each branch tests the action's class with is, so the smart cast lets branches such as
     * NavigateToTransactionDetails and UpdateContentMode read their own fields.
     */
    suspend fun process() = when (action) {
        is LoadTimeTracking -> viewModel.loadTimeTracking()
        is NavigateToHelp -> viewModel.emitEvent(SendOutput(EwaMainOutput.NavigateToHelp))
        is NavigateToTransactions -> viewModel.emitEvent(SendOutput(EwaMainOutput.NavigateToTransactions))
        is LoadEmployeeEarnings -> viewModel.loadEmployeeEarnings()
        is LoadOrganizationSettings -> viewModel.loadOrganizationSettings(action)
        is NavigateToTransactionDetails -> {
            viewModel.emitEvent(
                SendOutput(EwaMainOutput.NavigateToTransactionDetails(transaction = action.transactionDetails))
            )
        }

        is PayBackEarly -> viewModel.payBackEarly()
        is ViewAccounts -> viewModel.navigateToQualifications()
        is RouteInitialScreen -> viewModel.routeInitialScreen()
        is RefreshViewState -> viewModel.refreshState()
        is DialogEffect -> viewModel.processAction(action)
        is ToggleBalanceVisibilityAction -> viewModel.toggleBalanceVisibility()

        is NavigateToNextPay -> {
            // This is the only branch that builds its event from view-model data: the holder's
            // availableToday becomes the advance limit.
            viewModel.emitEvent(
                NavigateToAdvance(
                    advanceLimit = viewModel.holder().availableToday,
                    nextPayDay = viewModel.holder().nextPayDay
                )
            )
        }

        is ComposerScope -> viewModel.setViewState {
            it.copy(
                persistedLazyColumnScrollStateData = action.data
            )
        }

        is UpdateContentMode -> {
            // The mode goes into both updateState and the view state. refreshState(false) runs
            // only after both already hold the new value.
            viewModel.updateState { it.copy(contentControlMode = action.contentMode) }
            viewModel.setViewState {
                it.copy(
                    contentControlMode = action.contentMode
                )
            }
            viewModel.refreshState(false)
        }

        // EwaMainAction is open (the balance cards' AvailableBalanceInfoClicked and
        // BackupBalanceCardClicked have no handler here).
        else -> Unit
    }
}
