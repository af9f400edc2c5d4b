package app.raltarel

import androidx.lifecycle.SavedStateHandle
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import app.coordinator.StateHolder
import app.coordinator.ViewState
import errorreporting.reportError
import app.logging.LoggerTagDelegate
import loggers.loggerFor
import so.r_2
import app.preauth.PreAuthV2UsersHandler

internal class RaltaRelViewModel(
    private val v2UsersRepository: PreAuthV2UsersHandler,
    override val savedStateHandle: SavedStateHandle,
    private val scope: r_2
) : BaseViewModel(savedStateHandle) {
    override fun createStateHolder(): StateHolder = NoStateHolder

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as NoStateHolder
        // Throws ClassCastException unless the screen was opened with a RaltaRelInput.
        val input = input as RaltaRelInput
        return RaltaRelViewState(
            viewHeaderRes = input.viewHeaderRes,
            messageRes = input.messageRes,
            raltaRel = input.raltaRel,
            userEnteredAddress = input.userEnteredAddress,
            isLoading = false
        )
    }

    init {
        initialize()
    }

    /**
     * Sets isLoading before the request and clears it after every outcome, including caught
     * exceptions.
     */
    suspend fun submitAddress(event: AddressFormEvent) {
        updateViewState<RaltaRelViewState> {
            copy(
                isLoading = true
            )
        }

        val addressEntered = event.address
        // A fresh tag per submission; both error paths log under it.
        val loggerTag = LoggerTagDelegate()
        try {
            // A null addressLine2 or state is sent as an empty string, never as null.
            when (
                val response = v2UsersRepository.updateAddress(
                    stateAddress = addressEntered.addressLine1,
                    cityAddress = addressEntered.city,
                    zipAddress = addressEntered.zip,
                    address2 = addressEntered.addressLine2 ?: "",
                    state = addressEntered.state ?: ""
                )) {
                is Either.Success -> handleEvent(EmitOutputEffect(RaltaRelOutput.Continue(event.address)))
                is Either.Failure -> {
                    // The failure is reported first, then its own dialog content is shown.
                    reportError(loggerFor(loggerTag), response.error)
                    handleEvent(OutputEffect(response.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures show a generic error dialog with code 905
            val dialogContent = DialogContent.Error(errorCode = 905)
            // Other exceptions are only logged, not reported, before the fixed dialog is shown.
            loggerFor(loggerTag).error(e)
            handleEvent(OutputEffect(dialogContent))
        }
        // Also runs after success, once the Continue output has been emitted.
        updateViewState<RaltaRelViewState> { copy(isLoading = false) }
    }
}
