/*
 * Drives an address entry screen. It builds the first view state from the screen input. On a
 * continue action it copies the entered address into both the state holder and the view state,
 * checks it with the address verifier, and routes the result to an output, an event or a follow-up
 * action. An address that passes verification, or the entered one after a verifier failure,
 * reaches continueAfterVerification. That method saves it through the users handler when the state
 * holder's useCodeValidation flag is set, or emits it directly otherwise. Loading is switched on
 * at the start of each path and switched off before each output or dialog it emits.
 */
package app.addressentry

import app.coordinator.ViewState
import app.coordinator.StateHolder
import com.alleria.account.updateaddress.impl.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.transactions.AddressVerifier
import app.preauth.PreAuthV2UsersHandler
import app.ui3.ErrorReporter
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
internal class AddressEntryViewModel(
    private val v2UsersRepository: PreAuthV2UsersHandler,
    private val getUsDeliverableAddress: AddressVerifier,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Casts the base class's input on every read, so it throws if the screen was given a different
     * input type.
     */
    private val screenInput: AddressEntryInput
        get() = input as AddressEntryInput

    init {
        initialize()
    }

    /**
     * Starts with no address; the validation flag is copied once from the input and read later in
     * continueAfterVerification.
     */
    override fun createStateHolder(): StateHolder =
        AddressEntryStateHolder(address = null, useCodeValidation = screenInput.useCodeValidation)

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val input = screenInput
        // Manual entry pairs the search header with the manual-confirmation subheader; any other
        // entry uses the confirm-address pair. The first value feeds viewHeaderRes and the second
        // feeds copyRes.
        val headerResources = if (input.isForManualEntry) {
            Pair(
                R.string.account_search_header,
                R.string.account_manual_address_confirmation_subheader
            )
        } else {
            Pair(
                R.string.account_confirm_address_header,
                R.string.account_confirm_address_subheader
            )
        }
        // Null input fields become empty text, so the form starts blank rather than failing on
        // missing values.
        return AddressEntryViewState(
            isLoading = false,
            viewHeaderRes = headerResources.first,
            copyRes = headerResources.second,
            requestLine2Focus = false,
            streetLine = input.streetLine.orEmpty(),
            secondary = input.secondary.orEmpty(),
            city = input.city.orEmpty(),
            state = input.state.orEmpty(),
            zipCode = input.zip.orEmpty(),
            secondaryAddressError = false
        )
    }

    fun sendAction(action: AddressAction) {
        // Each action runs in its own coroutine on the injected dispatcher. A
        // ContinueAfterVerifying sent from handleContinueClick therefore runs separately, not
        // inside the current call.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleContinueClick -> handleContinueClick(action)
                is ContinueAfterVerifying -> continueAfterVerification(action.address)
            }
        }
    }

    private suspend fun continueAfterVerification(address: Address) {
        // Reads the flag set in createStateHolder; copy calls on the holder keep it unchanged.
        if ((getStateHolder() as AddressEntryStateHolder).useCodeValidation) {
            updateAddress(address)
        } else {
            updateLoading(false)
            emitEvent(SendOutput(AddressEntryOutput.ContinueNormally(address)))
        }
    }

    private suspend fun handleContinueClick(action: HandleContinueClick) {
        updateLoading(true)
        // The address is stored in the holder first, and the read below takes it back from there.
        updateStateHolder { (it as AddressEntryStateHolder).copy(address = action.address) }
        updateViewState {
            (it as AddressEntryViewState).copy(
                streetLine = action.address?.addressLine1.orEmpty(),
                secondary = action.address?.addressLine2.orEmpty(),
                city = action.address?.city.orEmpty(),
                state = action.address?.state.orEmpty(),
                zipCode = action.address?.zip.orEmpty()
            )
        }
        // A null address stops here with loading still on and no event emitted.
        val address = (getStateHolder() as AddressEntryStateHolder).address ?: return
        val logger by LoggerTagDelegate()
        try {
            // A successful result is checked in order: PO box first, then missing secondary info,
            // then whether the returned full address matches the entered one, ignoring case. For
            // example, "1 main st" and "1 Main St" match. A deliverable match continues, a
            // non-deliverable match goes to confirmation, and a mismatch passes both the returned
            // and the entered address on.
            when (val response = getUsDeliverableAddress(address)) {
                is Either.Success -> {
                    val raltaRel = response.value
                    if (raltaRel.isPoBox) {
                        updateLoading(false)
                        emitEvent(SendOutput(AddressEntryOutput.NavigateToPoBoxBlocker))
                    } else if (raltaRel.isMissingSecondaryInfo) {
                        updateLoading(false)
                        emitEvent(ShowAddressSecondaryMissing)
                    } else {
                        if (address.fullAddress.equals(raltaRel.fullAddress, ignoreCase = true)) {
                            if (raltaRel.isDeliverable) {
                                // Loading stays on here; the follow-up action clears it.
                                sendAction(ContinueAfterVerifying(raltaRel))
                            } else {
                                updateLoading(false)
                                emitEvent(SendOutput(AddressEntryOutput.NavigateToAddressConfirmation(raltaRel)))
                            }
                        } else {
                            updateLoading(false)
                            emitEvent(SendOutput(AddressEntryOutput.NavigateToRaltaRel(raltaRel, address)))
                        }
                    }
                }
                is Either.Failure -> {
                    // The error is reported, but the user is not stopped.
                    ErrorReporter.reportError(logger, response.value)
                    // verification failures fall back to the address as entered
                    sendAction(ContinueAfterVerifying(address))
                }
            }
        } catch (e: Exception) {
            // unexpected exceptions are wrapped into an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            LoggerTagDelegate.logException(logger, e)
            // Loading remains on until the fallback action clears it.
            sendAction(ContinueAfterVerifying(address))
            Either.failure(error)
        }
    }

    private suspend fun updateAddress(address: Address) {
        // Turned on again because this path is reached from a separate coroutine.
        updateLoading(true)
        val logger by LoggerTagDelegate()
        try {
            when (
                val response = v2UsersRepository.updateAddress(
                    address.addressLine1,
                    address.addressLine2.orEmpty(),
                    address.city,
                    address.state.orEmpty(),
                    address.zip.orEmpty()
                )
            ) {
                is Either.Success -> {
                    updateLoading(false)
                    // Continues with the same address that was just saved.
                    emitEvent(SendOutput(AddressEntryOutput.ContinueNormally(address)))
                }
                is Either.Failure -> {
                    ErrorReporter.reportError(logger, response.value)
                    updateLoading(false)
                    // The dialog text comes from the failure's own dialog content.
                    emitEvent(ShowErrorDialog(response.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // unexpected exceptions are wrapped into an unknown error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            LoggerTagDelegate.logException(logger, e)
            updateLoading(false)
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    private suspend fun updateLoading(isLoading: Boolean) {
        // Changes only isLoading and leaves the form fields as they are.
        updateViewState { (it as AddressEntryViewState).copy(isLoading = isLoading) }
    }
}
