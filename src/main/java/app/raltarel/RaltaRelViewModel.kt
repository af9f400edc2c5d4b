/*
 * Builds a screen state from its navigation input and saves a chosen address through the pre-auth
 * users handler. createViewState copies the header, message and both addresses from a
 * RaltaRelInput, with loading off. handleAction starts submitAddress, which raises the loading
 * flag and calls updateAddress. On success it emits an output effect that carries the event's
 * address. A failure response or a thrown exception becomes an error-dialog effect, and loading is
 * cleared afterwards on every path that returns normally.
 */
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
import androidx.lifecycle.viewModelScope
import app.ui3.reportError
import app.logging.LoggerTagDelegate
import app.logging.logException
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher as r_2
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

    /** The screen's only action: save the address the user picked. */
    fun handleAction(event: AddressFormEvent) {
        // Each call starts a new coroutine in viewModelScope on the injected dispatcher, so the
        // request is cancelled along with the ViewModel.
        viewModelScope.launch(scope) { submitAddress(event) }
    }

    suspend fun submitAddress(event: AddressFormEvent) {
        // The flag is raised before the network call so the screen can show progress, and the cast
        // assumes the state came from createViewState.
        updateViewState {
            (it as RaltaRelViewState).copy(
                isLoading = true
            )
        }

        val addressEntered = event.address
        val loggerTag by LoggerTagDelegate()
        try {
            // A null line2, state or zip is sent as an empty string, never as null.
            when (
                val response = v2UsersRepository.updateAddress(
                    addressLine1 = addressEntered.line1,
                    addressLine2 = addressEntered.line2 ?: "",
                    city = addressEntered.city,
                    state = addressEntered.state ?: "",
                    postalCode = addressEntered.zip ?: ""
                )) {
                is Either.Success<*> -> emitEvent(SendOutputEffect(RaltaRelOutput.Continue(event.address)))
                is Either.Failure<*> -> {
                    // Any failure value that is not an ApiError throws ClassCastException here,
                    // which the catch below turns into the code-905 dialog.
                    val error = response.value as app.model.ApiError
                    reportError(loggerTag, error)
                    emitEvent(ShowErrorEffect(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures show a generic error dialog with code 905
            val dialogContent = DialogContent.Error(errorCode = 905)
            logException(loggerTag, e)
            emitEvent(ShowErrorEffect(dialogContent))
        }
        // This runs after success, a failure response or a caught exception alike, so the loading
        // flag never stays set on those paths.
        updateViewState { (it as RaltaRelViewState).copy(isLoading = false) }
    }
}
