package com.alleria.wallet.savings.impl.adjust

import androidx.lifecycle.SavedStateHandle
import app.flow.SavingsConfirmationFlow
import app.preauth.SavingsContributionsRepository
import app.contract.WalletAccountRepositoryContract as WalletAccountRepository
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.base.BaseViewModel

class SavingsConfirmationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val savingsConfirmationFlow: SavingsConfirmationFlow?,
    private val savingsRepository: SavingsContributionsRepository,
    private val walletAccountRepository: WalletAccountRepository,
): BaseViewModel<SavingsConfirmationInput, SavingsConfirmationStateHolder, ConfirmSavingsContent, ConfirmationEffect>(
    savedStateHandle
) {
    init {
        initialize()
    }

    override fun createViewState(stateHolder: SavingsConfirmationStateHolder): ConfirmSavingsContent {
        return SavingsConfirmationContent(
            message = stateHolder.message,
            amountInCents = stateHolder.amountInCents
        )
    }

    /**
     * State is seeded only from the screen input; the goal id is kept for the later repository
     * call.
     */
    override fun createStateHolder(): SavingsConfirmationStateHolder {
        val input = input
        return SavingsConfirmationStateHolder(
            message = input.message,
            amountInCents = input.amountInCents,
            savingsGoalId = input.savingsGoalId
        )
    }

    private suspend fun loadViewState() {
        val holder = stateHolder()
        updateViewState {
            SavingsConfirmationContent(
                message = holder.message,
                amountInCents = holder.amountInCents
            )
        }
    }

    private suspend fun submitAdjustment() {
        // Loading content replaces the amount view before the repository call starts.
        updateViewState { DefaultViewState.LoadingContent }
        val s = stateHolder()
        // The input variant picks the repository method; both receive the stored amount and goal
        // id.
        apiCall(
            call = {
                when (val input = input) {
                    is SavingsConfirmationInput.Contribute -> savingsRepository.updateAutoContribution(s.amountInCents, s.savingsGoalId)
                    is SavingsConfirmationInput.CashOut -> savingsRepository.scheduleAutoContribution(s.amountInCents, s.savingsGoalId)
                }
            },
            onSuccess = { goal ->
                handleGoalResult(goal)
            },
            onFailure = { error ->
                emitEvent(
                    ShowErrorDialog(
                        error.dialogContent
                    )
                )
            }
        )
    }

    private suspend fun handleGoalResult(goal: SavingsGoal) {
        // The output is sent even when the account could not be loaded
        var account: CardAccount? = null
        // A failed fetch is swallowed and leaves account null, so Continue carries a null card
        // account.
        apiCall(
            call = {
                walletAccountRepository.fetchWalletAccount()
            },
            onSuccess = {
                account = it
            },
            onFailure = {}
        )
        // Amount comes from the state holder, not from the goal the repository returned.
        val continueOutput = SavingsConfirmationOutput.Continue(
            amountInCents = stateHolder().amountInCents,
            cardAccount = account,
            savingsGoal = goal
        )
        emitEvent(
            SendOutput(
                output = continueOutput
            )
        )
    }
}
