package com.alleria.onboarding.weltafen.impl.ssn

import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import logging.DefaultLogSource
import logging.logException
import logtag.resolveLogTag
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import model.failure
import app.preauth.PreAuthWalletHandler
import reporting.reportError
import so.r_2

/**
 * Submits an SSN together with the input's activation code. The result becomes either a navigation
 * output or an error dialog.
 */
class SsnEntryViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val scope: r_2?,
    private val unauthenticatedWalletRepository: PreAuthWalletHandler,
) : BaseViewModel<SsnEntryInput, SsnEntryOutput, NoStateHolder, SsnEntryViewState>(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun submitSsn(ssn: String) {
        // The overlay is shown before the request and hidden after the try/catch. It therefore
        // clears on success, on a failed result and on any caught exception.
        updateViewState { copy(showLoadingOverlay = true) }
        val logSource = DefaultLogSource()
        try {
            val result = unauthenticatedWalletRepository.fetchAccountReservation(input.activationCode, ssn)
            when (result) {
                is Success -> emitEffect(DialogEffect(SsnEntryOutput.Continue(result.value, ssn)))
                is Failure -> {
                    // Every failure is reported before choosing the output, 409 included.
                    reportError(resolveLogTag(logSource), result.error)
                    val error = result.error
                    // 409 means the account is already active
                    if (error.code == 409) {
                        emitEffect(DialogEffect(SsnEntryOutput.NavigateToAccountAlreadyActive))
                    } else {
                        emitEffect(ConfirmationEffect(error.dialogDetail))
                    }
                }
            }
        } catch (exception: Exception) {
            // Unexpected exceptions show a generic error dialog, and the same code is used for the
            // dialog and the UnknownError.
            val dialog = DialogContent.Error(errorCode = 905)
            val error = UnknownError(exception, 905, dialog)
            logException(resolveLogTag(logSource), exception)
            emitEffect(ConfirmationEffect(dialog))
            Either.failure(error)
        }
        updateViewState { copy(showLoadingOverlay = false) }
    }

    override fun createStateHolder() = NoStateHolder

    /**
     * The loading overlay starts hidden.
     */
    override fun createViewState(
        stateHolder: NoStateHolder
    ): SsnEntryViewState = SsnEntryViewState(
        showLoadingOverlay = false,
        false
    )
}
