/*
 * Turns the address confirmation card's actions into screen outputs, error dialogs and view state
 * changes. The first state is built from the screen input, and later states come from the
 * companion's createViewState, which picks a state type from the address flags. Actions run as
 * coroutines on the injected dispatcher, and only the secondary button calls the network, with
 * loading switched on before that call and off after it.
 */
package addressupdate

import androidx.lifecycle.SavedStateHandle
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.preauth.PreAuthV2UsersHandler
import app.ui3.ErrorReporter
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import androidx.lifecycle.viewModelScope
import app.logging.logException
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher as r_2

/**
 * Drives address confirmation; its input must be an AddressConfirmationInput.
 */
class AddressConfirmationViewModel(
    private val v2UsersRepository: PreAuthV2UsersHandler,
    override val savedStateHandle: SavedStateHandle,
    private val addressStore: EventTracker,
    private val confirmationFlow: r_2
) : BaseViewModel(savedStateHandle){
    init {
        initialize()
    }

    /**
     * No state holder is kept, so the view state is built from the screen input alone.
     */
    override fun createStateHolder(): StateHolder = NoStateHolder

    /** The card's actions: back and close leave, the buttons confirm or save the address. */
    fun handleAction(action: ViewAction) {
        // Each action starts its own coroutine, so a click during a save is not queued behind it,
        // and a failed cast outside verifyAddress's try is not caught.
        viewModelScope.launch(confirmationFlow) {
            when (action) {
                is BackClick -> emitEvent(SendOutput(AddressConfirmationOutput.BackClicked))
                is CloseClick -> emitEvent(SendOutput(AddressConfirmationOutput.CloseClicked))
                is HandlePrimaryButtonClick -> emitEvent(
                    SendOutput(AddressConfirmationOutput.PrimaryButtonClicked(action.address, action.isDeliverable))
                )
                is HandleSecondaryButtonClick -> verifyAddress(action)
                is HandleUpdateViewState -> updateViewState {
                    // The state type can change here. For example, a Deliverable card given an
                    // address with isDeliverable false and isMissingSecondaryInfo true becomes
                    // MissingSecondaryInfo. It keeps showBack and showClose, and isLoading goes
                    // back to false.
                    val current = it as AddressViewState
                    createViewState(action.address, current.showBack, current.showClose)
                }
            }
        }
    }

    fun sendAction(action: ViewAction) = handleAction(action)


    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Throws ClassCastException if the screen input is not an AddressConfirmationInput.
        val initialState = input as AddressConfirmationInput
        return createViewState(initialState.address, initialState.showBack, initialState.showClose)
    }

    suspend fun verifyAddress(request: HandleSecondaryButtonClick) {
        // Loading turns on before the request, so AddressScreen draws the border in the primary
        // colour while the request runs.
        updateViewState { (it as AddressViewState).withLoading(true) }

        val logger by LoggerTagDelegate()
        try {
            val address = request.address
            // A null line2, state or zip is sent as an empty string.
            when(val result = v2UsersRepository.updateAddress(address.line1, address.line2 ?: "",
                address.city, address.state ?: "", address.zip ?: "", )) {

                is Success<*> -> {
                    // On success the output always carries true, whatever request.isDeliverable
                    // holds.
                    emitEvent(
                        SendOutput(AddressConfirmationOutput.SecondaryButtonClicked(request.address, true))
                    )
                }

                is Failure<*> -> {
                    // If the failure value is not an ApiError, this cast throws, and the catch
                    // below shows the 905 dialog instead.
                    val error = result.value as ApiError
                    ErrorReporter.reportError(logger, error)
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception thrown in the try ends up here, and code 905 is used for both the
            // dialog and the UnknownError. The method then carries on, so loading is still turned
            // off.
            val errorContent = DialogContent.Error(errorCode = 905)
            val unknownError = UnknownError(e, 905, errorContent)
            logException(logger, e)
            emitEvent(ShowErrorDialog(errorContent))
            Either.failure(unknownError)
        }

        // Loading ends once the output or the error dialog has been sent
        updateViewState { (it as AddressViewState).withLoading(false) }
    }

    companion object {

        /**
         * Branch order settles overlaps: isDeliverable true wins even when isMissingSecondaryInfo
         * is also true, and Undeliverable is chosen only when both are false.
         */
        fun createViewState(address: Address, showBack: Boolean, showClose: Boolean): AddressViewState {
            return when {
                address.isDeliverable -> {
                    Deliverable(address, showBack, showClose, false)
                }
                address.isMissingSecondaryInfo -> {
                    MissingSecondaryInfo(address, showBack, showClose, false)
                }
                // undeliverable
                else -> {
                    Undeliverable(address, showBack, showClose, false)
                }
            }
        }
    }
}
