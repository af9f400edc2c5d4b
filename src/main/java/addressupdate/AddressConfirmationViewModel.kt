package addressupdate

import androidx.lifecycle.SavedStateHandle
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.Logger2
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.preauth.PreAuthV2UsersHandler
import app.ui3.ErrorReporter
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import app.address.state.AddressFormState
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import so.r_2

/**
 * Drives address confirmation; its input must be an AddressFormState.
 */
internal class AddressConfirmationViewModel(
    private val v2UsersRepository: PreAuthV2UsersHandler,
    override val savedStateHandle: SavedStateHandle,
    private val addressStore: EventTracker,
    private val confirmationFlow: r_2
) : BaseViewModel(savedStateHandle){
    init {
        initialize()
    }

    override val createStateHolder: StateHolder
        get() = NoStateHolder


    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Throws ClassCastException if the screen input is not an AddressFormState.
        val initialState = input as AddressFormState
        return createViewState(initialState.address, initialState.showBack, initialState.showClose)
    }

    suspend fun verifyAddress(request: HandleSecondaryButtonClick) {
        // Loading turns on before the network call and is cleared below after success, failure or
        // any caught Exception.
        updateViewState { withLoading(true) }

        val logger = LoggerRegistry()
        try {
            val address = request.address
            // A null state or zip is sent as an empty string.
            when(val result: Either = v2UsersRepository.updateAddress(address.addressLine1, address.addressLine2,
                address.city, address.state ?: "", address.zip ?: "", )) {

                is Success -> {
                    emitEvent(
                        SendOutput(AddressConfirmationOutput.SecondaryButtonClicked(request.address, true))
                    )
                }

                is Failure -> {
                    // Assumes every failure holds an ApiError; any other type throws here and is
                    // handled by the catch below.
                    val error = result.error as ApiError
                    ErrorReporter.reportError(LoggerTagDelegate.resolveLogTag(logger), error)
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception becomes a generic error dialog with code 905.
            val errorContent = DialogContent.Error(errorCode = 905)
            val unknownError = UnknownError(e, 905, errorContent)
            Logger2.logDefault(LoggerTagDelegate.resolveLogTag(logger), e)
            emitEvent(ShowErrorDialog(errorContent))
            Either.failure(unknownError)
        }

        // Loading ends once the output or the error dialog has been sent
        updateViewState { withLoading(false) }
    }

    companion object {

        /**
         * Deliverable is checked before missing secondary info; any other address counts as
         * undeliverable. Every new state starts with loading off.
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
