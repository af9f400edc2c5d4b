package com.alleria.disputes.impl.disputecenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import app.coordinator.StateHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import logging.logException
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import model.failure
import app.preauth.PreAuthQuavoHandler
import reporting.logFailure
import tagging.toTag

internal class DisputeCenterViewModel @Inject constructor(
    private val disputesRepository: PreAuthQuavoHandler,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, DisputeCenterViewState>(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * Only a switch into loading starts a fetch, and each such switch launches a new one on the
     * injected dispatcher. A switch to false does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            viewModelScope.launch(dispatcher) {
                fetchDisputeState()
            }
        }
    }

    private suspend fun fetchDisputeState() {
        // Read input once so the branch below works on a single value for this fetch.
        val input = this.input
        val logger = Logger()
        try {
            val result = when (input) {
                is DisputeCenterInput.Intake -> {
                    disputesRepository.loadIntake()
                }
                is DisputeCenterInput.Cases -> {
                    disputesRepository.loadCases()
                }
            }
            when (result) {
                is Success -> {
                    val previewResponseBody = result.value
                    updateViewState {
                        copy(url = previewResponseBody)
                    }
                }
                is Failure -> {
                    // The error's own dialog content is shown. Loading is turned off before the
                    // dialog event is emitted.
                    val failure = result.error
                    logFailure(logger.toTag(), failure)
                    updateViewState {
                        copy(isLoading = false)
                    }
                    emitEvent(ShowErrorDialogEffect(failure.dialogContent))
                }
            }
        } catch (e: Exception) {
            // A thrown exception, rather than a returned Failure, becomes an UnknownError. The
            // same code 905 goes into both its dialog content and its responseCode.
            logException(logger.toTag(), e)
            val serviceUnavailableError =
                UnknownError(
                    e,
                    dialogContent =
                        DialogContent.Error(
                            responseCode = 905,
                        ),
                    responseCode = 905,
                )
            updateViewState {
                copy(isLoading = false)
            }
            emitEvent(ShowErrorDialogEffect(serviceUnavailableError.dialogContent))
            // Wraps the fallback error as a failed result
            Either.failure(serviceUnavailableError)
        }
    }

    override fun createStateHolder(): StateHolder {
        return NoStateHolder
    }

    /**
     * Starts loading with no url, which is the state onLoadingChanged reacts to.
     */
    override fun createViewState(initialState: NoStateHolder): DisputeCenterViewState {
        return DisputeCenterViewState(
            url = null,
            isLoading = true,
        )
    }
}
