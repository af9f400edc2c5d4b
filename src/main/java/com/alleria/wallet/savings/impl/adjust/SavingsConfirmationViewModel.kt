/*
 * Drives a savings confirmation screen whose state holder is built from the navigation input and
 * whose view state shows a message and an amount in cents. handleAction launches a coroutine that
 * either submits the adjustment or restores the amount view. A submit shows the loader and calls
 * contribute or cashOut through apiCall. A failure becomes a ShowErrorDialog event. A success
 * fetches the wallet account and then emits SendOutput with a Continue output. A failed account
 * fetch is ignored, so the output still goes out with a null account.
 */
package com.alleria.wallet.savings.impl.adjust

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineDispatcher as SavingsConfirmationFlow
import app.preauth.SavingsContributionsRepository
import app.contract.WalletAccountRepositoryContract as WalletAccountRepository
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.navigation.api.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.ApiError
import app.model.UnknownError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.savings.impl.adjust.AdjustContent as SavingsConfirmationContent
import com.alleria.wallet.savings.impl.adjust.AdjustLoadingContent as LoadingContent

class SavingsConfirmationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val savingsConfirmationFlow: SavingsConfirmationFlow?,
    private val savingsRepository: SavingsContributionsRepository,
    private val walletAccountRepository: WalletAccountRepository,
): BaseViewModel(
    savedStateHandle
) {
    init {
        initialize()
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // The cast throws ClassCastException for any other holder type; createStateHolder below is
        // what supplies this type.
        stateHolder as SavingsConfirmationStateHolder
        return SavingsConfirmationContent(
            /* message = */ stateHolder.message,
            /* amountInCents = */ stateHolder.amountInCents
        )
    }

    /** The screen's state holder, typed. */
    private suspend fun stateHolder() = getStateHolder() as SavingsConfirmationStateHolder

    /**
     * Runs [call]; a thrown exception counts as an UnknownError with code 905, like the other
     * repository calls of the app. The result goes to [onSuccess] or [onFailure].
     */
    private suspend fun <T> apiCall(
        call: suspend () -> Either<T, ApiError>,
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (ApiError) -> Unit,
    ) {
        // CancellationException is rethrown before the general catch, so cancelling the scope
        // stops the call instead of reporting it through onFailure.
        val result = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
        when (result) {
            is Either.Success -> onSuccess(result.value)
            is Either.Failure -> onFailure(result.value)
        }
    }

    override fun createStateHolder(): StateHolder {
        val input = input as SavingsConfirmationInput
        // index and title are the input's amount in cents and goal id.
        return SavingsConfirmationStateHolder(
            message = input.message,
            amountInCents = input.index,
            savingsGoalId = input.title
        )
    }

    /**
     * The screen's actions: the confirm button sends the adjustment; the error dialog's button
     * shows the amount again in place of the loader.
     */
    fun handleAction(action: Any) {
        // When no dispatcher is injected, EmptyCoroutineContext keeps the scope's own context.
        // Actions other than these two objects fall through the when and do nothing.
        viewModelScope.launch(savingsConfirmationFlow ?: EmptyCoroutineContext) {
            when (action) {
                AdjustConfirmClicked -> submitAdjustment()
                DialogActionClicked -> loadViewState()
            }
        }
    }

    /**
     * Reads the holder first, then publishes the same content that createViewState builds, which
     * replaces the loader left by a failed submit.
     */
    suspend fun loadViewState() {
        val holder = stateHolder()
        updateViewState {
            SavingsConfirmationContent(
                /* message = */ holder.message,
                /* amountInCents = */ holder.amountInCents
            )
        }
    }

    suspend fun submitAdjustment() {
        // The loader is shown before any network work. After a failure it stays until
        // DialogActionClicked calls loadViewState.
        updateViewState { LoadingContent }
        val s = stateHolder()
        // Only the input subtype decides which repository method runs, and both take the amount
        // and goal id from the holder. For example, a CashOut input with amountInCents 2500 calls
        // cashOut(2500, savingsGoalId).
        apiCall(
            call = {
                when (val input = input as SavingsConfirmationInput) {
                    is SavingsConfirmationInput.Contribute -> savingsRepository.contribute(s.amountInCents, s.savingsGoalId)
                    is SavingsConfirmationInput.CashOut -> savingsRepository.cashOut(s.amountInCents, s.savingsGoalId)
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

    /**
     * Runs only after a successful adjustment, and the goal returned by the repository goes into
     * the output unchanged.
     */
    private suspend fun handleGoalResult(goal: SavingsGoal) {
        // The output is sent even when the account could not be loaded
        var account: CardAccount? = null
        // apiCall is awaited, so account is already set or still null before the output is built.
        apiCall(
            call = {
                walletAccountRepository.fetchWalletAccount()
            },
            onSuccess = {
                account = it
            },
            onFailure = {}
        )
        // The amount comes from the holder, not from the returned goal.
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
