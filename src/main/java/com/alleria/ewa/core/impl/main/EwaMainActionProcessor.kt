package com.alleria.ewa.core.impl.main

internal class EwaMainActionProcessor(
    private val action: EwaMainAction,
    private val viewModel: EwaMainViewModel
) {
    /**
     * Runs the one action this processor was built with; each branch either calls the view model
     * or emits an output or navigation event.
     */
    suspend fun process() = when (action) {
        is LoadTimeTracking -> viewModel.loadTimeTracking()
        is NavigateToHelp -> viewModel.emitEvent(OutputEvent(EwaMainOutput.NavigateToHelp))
        is NavigateToTransactions -> viewModel.emitEvent(OutputEvent(EwaMainOutput.NavigateToTransactions))
        is LoadEmployeeEarnings -> viewModel.loadEmployeeEarnings()
        is LoadOrganizationSettings -> viewModel.loadOrganizationSettings(action)
        is NavigateToTransactionDetails -> {
            viewModel.emitEvent(
                OutputEvent(EwaMainOutput.NavigateToTransactionDetails(transaction = action.transactionDetails))
            )
        }

        is PayBackEarly -> viewModel.payBackEarly()
        is ViewAccounts -> viewModel.requestConnectedAccounts()
        is RouteInitialScreen -> viewModel.routeInitialScreen()
        is RefreshViewState -> viewModel.refreshState()
        is ProcessAction -> viewModel.processAction(action)

        is NavigateToNextPay -> {
            // Limit and pay day are read from the state holder at emit time, so the event carries
            // the values current when the action runs.
            viewModel.emitEvent(
                ColorsLambda(
                    advanceLimit = viewModel.getStateHolder().availableToday,
                    nextPayDay = viewModel.getStateHolder().nextPayDay
                )
            )
        }

        is ComposerScope -> viewModel._viewState.emit(
            viewModel.viewState.value.copy(
                persistedLazyColumnScrollStateData = action.data
            )
        )

        is UpdateContentControlMode -> {
            // The new mode goes into the state holder and the emitted view state, and the reload
            // runs only after both hold it.
            viewModel.updateStateHolder { it.copy(contentControlMode = action.contentMode) }
            // Copies the current view state, so every other field is kept and only the mode
            // changes.
            viewModel._viewState.emit(
                viewModel.viewState.value.copy(
                    contentControlMode = action.contentMode
                )
            )
            viewModel.reloadState(false)
        }
    }
}
