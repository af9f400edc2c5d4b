/*
 * Loads a dispute center URL for the navigation input and exposes it as view state, together with
 * a loading flag. A loading signal of true starts fetchDisputeState on the injected dispatcher,
 * which calls the intake or cases load. On success it stores the URL but keeps the spinner until
 * the view sends PageLoaded through handleAction. Failures and exceptions are reported, clear the
 * spinner and emit an error dialog event.
 */
package com.alleria.disputes.impl.disputecenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.UnknownError
import app.navigation.DisputeInfo
import app.preauth.PreAuthQuavoHandler
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DisputeCenterViewModel @Inject constructor(
    private val disputesRepository: PreAuthQuavoHandler,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {
    init {
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // Only true starts a fetch; a false value launches nothing.
            viewModelScope.launch(dispatcher) {
                fetchDisputeState()
            }
        }
    }

    suspend fun fetchDisputeState() {
        val input = this.input as DisputeInfo
        try {
            // Any input other than Intake or Cases throws here and lands in the generic catch
            // below, which shows the 905 fallback dialog.
            val result = when (input) {
                is DisputeCenterInput.Intake -> {
                    disputesRepository.loadIntake()
                }
                is DisputeCenterInput.Cases -> {
                    disputesRepository.loadCases()
                }
                else -> throw IllegalArgumentException("Unknown dispute center entry point: $input")
            }
            when (result) {
                is Either.Success -> {
                    val previewResponseBody = result.value
                    // The URL is stored but isLoading stays true, so the spinner is cleared later
                    // by the PageLoaded action.
                    updateViewState {
                        (it as DisputeCenterViewState).copy(url = previewResponseBody)
                    }
                }
                is Either.Failure -> {
                    val failure = result.value
                    ErrorReporter.reportError(logger, failure)
                    updateViewState {
                        (it as DisputeCenterViewState).copy(isLoading = false)
                    }
                    emitEvent(ShowErrorDialog(failure.dialogContent))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation, such as the viewModelScope being cleared,
            // is not caught by the generic handler and shown as an error.
            throw e
        } catch (e: Exception) {
            ErrorReporter.reportException(logger, e)
            // Any other exception is wrapped in an UnknownError that uses 905 as the response code
            // for both the error and its dialog.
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
                (it as DisputeCenterViewState).copy(isLoading = false)
            }
            emitEvent(ShowErrorDialog(serviceUnavailableError.dialogContent))
            // Wraps the fallback error as a failed result
            Either.failure(serviceUnavailableError)
        }
    }

    override fun createStateHolder(): StateHolder {
        return NoStateHolder
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Starts with no URL and isLoading true, so the spinner shows until a fetch fails or the
        // page reports it has loaded.
        return DisputeCenterViewState(
            url = null,
            isLoading = true,
        )
    }

    /** The web page finished loading: the spinner goes away. */
    fun handleAction(action: DisputeCenterAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                PageLoaded -> updateViewState { (it as DisputeCenterViewState).copy(isLoading = false) }
            }
        }
    }
}
