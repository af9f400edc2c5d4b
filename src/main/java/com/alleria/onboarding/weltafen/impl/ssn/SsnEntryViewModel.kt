/*
 * Handles SSN last-four entry before authentication. handleAction launches submitSsn on the
 * injected dispatcher. submitSsn flips the view-state flags, asks PreAuthWalletHandler for an
 * account reservation with the input's account reference token, and emits one effect per outcome
 * before resetting the flags. The view model keeps only view state, with NoStateHolder as its
 * state holder.
 */
package com.alleria.onboarding.weltafen.impl.ssn

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.ApiError
import app.model.UnknownError
import com.alleria.models.api.wallet.AccountReservation
import app.preauth.PreAuthWalletHandler
import app.ui3.reportError
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SsnEntryViewModel(
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
    private val unauthenticatedWalletRepository: PreAuthWalletHandler,
) : BaseViewModel(savedStateHandle) {

    init {
        // Kotlin runs initializers in declaration order, so this runs before the logSource
        // delegate below is set up.
        initialize()
    }

    private val logSource by LoggerTagDelegate()

    /** The screen's actions: a complete four-digit entry is submitted. */
    fun handleAction(action: SubmitSsnAction) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared. Each action starts its own coroutine, and nothing here stops two submits from
        // running at once.
        viewModelScope.launch(dispatcher) { submitSsn(action.ssnLastFour) }
    }

    /** After the error dialog the entry is cleared, so the user types the digits again. */
    suspend fun onErrorDialogDismissed() = updateSsnViewState { SsnEntryViewState.copy(it, false, true, 1) }

    private suspend fun updateSsnViewState(transform: (SsnEntryViewState) -> SsnEntryViewState) =
        updateViewState { transform(it as SsnEntryViewState) }

    suspend fun submitSsn(ssn: String) {
        // The first flag is set true and the second false before the network call.
        updateSsnViewState { SsnEntryViewState.copy(it, true, false, 2) }
        try {
            // The input cast sits inside the try, so a wrong input type ends in the generic 905
            // dialog rather than a crash.
            val result = unauthenticatedWalletRepository.fetchAccountReservation((input as SsnEntryInput).accountReferenceToken, ssn)
            when (result) {
                is Either.Success<*> -> emitEvent(DialogEffect(SsnEntryOutput.Continue(result.value as AccountReservation, ssn)))
                is Either.Failure<*> -> {
                    // A failure's value is assumed to be an ApiError. If the cast fails, the catch
                    // below handles it.
                    val error = result.value as ApiError
                    reportError(logSource, error)
                    // 409 means the account is already active
                    if (error.responseCode == 409) {
                        emitEvent(DialogEffect(SsnEntryOutput.NavigateToAccountAlreadyActive))
                    } else {
                        // Any other failure code shows the dialog content carried by the ApiError.
                        emitEvent(ConfirmationEffect(error.dialogContent))
                    }
                }
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so it never becomes an error dialog. This also skips the
            // final state update.
            throw cancellation
        } catch (exception: Exception) {
            // Every other exception, casts included, maps to an UnknownError with code 905 and is
            // logged before its dialog is emitted.
            val dialog = DialogContent.Error(errorCode = 905)
            val error = UnknownError(exception, 905, dialog)
            logSource.logException(exception)
            emitEvent(ConfirmationEffect(error.dialogContent))
        }
        // Runs after success, after an API failure, or after a caught exception, but not after
        // cancellation.
        updateSsnViewState { SsnEntryViewState.copy(it, false, false, 2) }
    }

    override fun createStateHolder(): StateHolder = NoStateHolder

    /**
     * The screen starts with both flags false.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = SsnEntryViewState(
        false,
        false
    )
}
