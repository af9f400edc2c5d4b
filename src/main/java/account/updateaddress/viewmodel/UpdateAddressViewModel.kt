/*
 * Drives the update-address flow by turning each child screen's result into a navigation event.
 * Results arrive as fragment-result bundles in onEvent, or as outputs in onOutput, which hands
 * them to runAddressSelection on the injected dispatcher; the handle…Output methods, also
 * reachable through the companion's static entries, map each output to emitEvent calls. The state
 * holder is the shared state: createStateHolder seeds it from the coordinator input,
 * continueWithAddress stores the chosen address in it, and verifyAddress and resendCode read that
 * address back. So the code screen can only save or resend after an address is stored; without one
 * both return and emit nothing.
 */
package account.updateaddress.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.runAddressEntryNavigation
import app.account.runAddressSelection
import app.analytics2.EventTracker
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.model.ApiError
import app.model.UnknownError
import app.preauth.PreAuthV2UsersHandler
import app.ui3.logApiError
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.account.updateaddress.impl.R
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryInput
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressInput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorInput
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import viewmodel.NavigateToAddressSearch
import viewmodel.PopBackStackOrFinish
import viewmodel.PopUpToSecondaryScreen

/**
 * Coordinates the update-address screens: search, secondary address, entry, the verified-address
 * choice (RaltaRel), confirmation and, when the address is saved on the account, the phone code that
 * confirms the change. The full flow ([UpdateAddressCoordinatorStateHolder.isSimplifiedFlow] false)
 * saves the address with code validation; the simplified flow only hands the entered address back to
 * the caller.
 */
internal class UpdateAddressViewModel(
    private val v2UsersRepository: PreAuthV2UsersHandler,
    override val savedStateHandle: SavedStateHandle,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    /** The search screen opens with its keyboard at once. */
    val searchInput = AddressSearchInput(delayKeyboard = false)

    // Set by the first start, so a recreated activity does not push the first screen again.
    private var started = false

    /**
     * searchInput and started are declared above this block, so they are already set when
     * initialize() runs; a property declared below it would still hold its default value here.
     */
    init {
        initialize()
    }

    /**
     * The cast throws ClassCastException if the view model was given any other input type. The
     * input's isSimplifiedFlow and address seed the held state, so an address passed in is there
     * before start reads it.
     */
    override fun createStateHolder(): StateHolder {
        val coordinatorInput = input as UpdateAddressCoordinatorInput
        return UpdateAddressCoordinatorStateHolder(
            isSimplifiedFlow = coordinatorInput.isSimplifiedFlow,
            address = coordinatorInput.address,
        )
    }

    /**
     * The second flag starts false; showLoading later replaces the state with
     * CoordinatorViewState(true, isLoading), so it is the loading flag, and the first stays true
     * throughout.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    /**
     * Every handler reads the held state through this call, so each one sees the address
     * continueWithAddress stored most recently.
     */
    suspend fun currentStateHolder(): UpdateAddressCoordinatorStateHolder =
        getStateHolder() as UpdateAddressCoordinatorStateHolder

    /** Codes are only checked when the address is saved on the account (the full flow). */
    private suspend fun useCodeValidation(): Boolean = !currentStateHolder().isSimplifiedFlow

    /**
     * Opens the first screen once the activity collects the effects: the entry screen for an address
     * passed in, else the search.
     */
    fun start() {
        // A second call returns at once, even while the first navigation coroutine is still
        // running.
        if (started) return
        // The flag is set before the coroutine is launched, so two calls in a row can't both push
        // a first screen.
        started = true
        viewModelScope.launch(dispatcher) {
            // An address from the coordinator input opens the entry screen for it; without one the
            // flow begins at the search.
            if (currentStateHolder().address != null) {
                runAddressEntryNavigation(this@UpdateAddressViewModel)
            } else {
                emitEvent(NavigateToAddressSearch)
            }
        }
    }

    /** A child screen's result: the output is under "output_key" of its fragment result. */
    fun onEvent(result: Bundle) {
        // The untyped getParcelable is deprecated from API 33; a missing value, or one that isn't
        // a Parcelable, returns with no event.
        @Suppress("DEPRECATION")
        val output = result.getParcelable<Parcelable>("output_key") ?: return
        onOutput(output)
    }

    /** Hands a child screen's output to its handler. */
    fun onOutput(output: Parcelable) {
        // Each output gets its own coroutine on the dispatcher, so onOutput returns before the
        // output is handled.
        viewModelScope.launch(dispatcher) { runAddressSelection(this@UpdateAddressViewModel, output) }
    }

    /**
     * Both paths into the entry screen pass useCodeValidation(), which is true only in the full
     * flow. A tapped item opens the entry with that address, a group opens the secondary-address
     * choice with the selected group and its suggestions, and manual entry starts from the typed
     * text.
     */
    suspend fun handleAddressSearchOutput(output: AddressSearchOutput) {
        when (output) {
            is AddressSearchOutput.AddressItemClicked ->
                emitEvent(NavigateToAddressEntry(AddressEntryInput(output.address, useCodeValidation(), false)))
            is AddressSearchOutput.AddressGroupClicked ->
                emitEvent(NavigateToSelectSecondaryAddress(SelectSecondaryAddressInput(output.selected, output.suggestions)))
            is AddressSearchOutput.EnterAddressManuallyClicked ->
                emitEvent(
                    NavigateToAddressEntry(
                        AddressEntryInput(streetLine = output.textInput, isForManualEntry = true, useCodeValidation = useCodeValidation())
                    )
                )
            // Closing the search ends the flow with FinishNavigation() and no output, unlike a
            // saved or simplified finish, which passes the address.
            AddressSearchOutput.CloseClicked -> emitEvent(FinishNavigation())
        }
    }

    /**
     * The two navigation outputs both open the entry screen; they differ only in the address
     * passed and in the third argument, true for the manual path and false for the direct one.
     */
    suspend fun handleSelectSecondaryAddressOutput(output: SelectSecondaryAddressOutput) {
        when (output) {
            // Back leaves only this screen; close ends the whole flow.
            SelectSecondaryAddressOutput.BackClicked -> emitEvent(PopBackStackOrFinish)
            SelectSecondaryAddressOutput.CloseClicked -> emitEvent(FinishNavigation())
            is SelectSecondaryAddressOutput.NavigateToManualUpdateAddress ->
                emitEvent(NavigateToAddressEntry(AddressEntryInput(output.selected.address, useCodeValidation(), true)))
            is SelectSecondaryAddressOutput.NavigateToUpdateAddress ->
                emitEvent(NavigateToAddressEntry(AddressEntryInput(output.address, useCodeValidation(), false)))
        }
    }

    /**
     * ContinueNormally goes straight to continueWithAddress; the confirmation and RaltaRel paths
     * reach it later, through those screens' own outputs.
     */
    suspend fun handleAddressEntryOutput(output: AddressEntryOutput) {
        when (output) {
            AddressEntryOutput.BackClicked -> emitEvent(PopBackStackOrFinish)
            AddressEntryOutput.CloseClicked -> emitEvent(FinishNavigation())
            is AddressEntryOutput.ContinueNormally -> continueWithAddress(output.updatedAddress)
            is AddressEntryOutput.NavigateToAddressConfirmation ->
                emitEvent(NavigateToAddressConfirmation(AddressConfirmationInput.AddressUpdate(output.address, useCodeValidation())))
            // A PO box is refused with an error dialog built from string resources; no navigation
            // event is emitted, so the entry screen stays where it is.
            AddressEntryOutput.NavigateToPoBoxBlocker ->
                emitEvent(
                    ShowErrorDialog(
                        DialogContent.Error(
                            title = StringOrResValue.ResValue(R.string.po_box_not_allowed_title),
                            message = StringOrResValue.ResValue(R.string.po_box_not_allowed_message),
                        )
                    )
                )
            is AddressEntryOutput.NavigateToRaltaRel ->
                emitEvent(
                    NavigateToRaltaRel(
                        RaltaRelInput(
                            viewHeaderRes = R.string.account_confirm_address_header,
                            messageRes = R.string.address_validated_info_two,
                            raltaRel = output.raltaRel,
                            userEnteredAddress = output.userEnteredAddress,
                            useCodeValidation = useCodeValidation(),
                        )
                    )
                )
        }
    }

    /**
     * Continue carries the address picked on that screen, which is the one stored and later saved.
     */
    suspend fun handleRaltaRelOutput(output: RaltaRelOutput) {
        when (output) {
            is RaltaRelOutput.Continue -> continueWithAddress(output.selectedAddress)
            RaltaRelOutput.BackClicked -> emitEvent(PopBackStackOrFinish)
            RaltaRelOutput.CloseClicked -> emitEvent(FinishNavigation())
        }
    }

    suspend fun handleAddressConfirmationOutput(output: AddressConfirmationOutput) {
        when (output) {
            is AddressConfirmationOutput.PrimaryButtonClicked -> continueWithAddress(output.address)
            // The secondary button edits the address again.
            is AddressConfirmationOutput.SecondaryButtonClicked -> emitEvent(PopUpToAddressEntry())
            AddressConfirmationOutput.BackClicked -> emitEvent(PopBackStackOrFinish)
            AddressConfirmationOutput.CloseClicked -> emitEvent(FinishNavigation())
        }
    }

    /**
     * ChangePhoneNumberClicked leaves the code screen the same way back does; any other output
     * type reaches else and is ignored.
     */
    suspend fun handlePhoneCodeEntryOutput(output: PhoneCodeEntryOutput) {
        when (output) {
            is PhoneCodeEntryOutput.ContinueClicked -> verifyAddress(output.code)
            // resendCode sends the held address again with no code, which does not change the held
            // state.
            PhoneCodeEntryOutput.ResendCodeClicked -> resendCode()
            PhoneCodeEntryOutput.BackClicked, PhoneCodeEntryOutput.ChangePhoneNumberClicked -> emitEvent(PopBackStackOrFinish)
            PhoneCodeEntryOutput.CloseClicked -> emitEvent(FinishNavigation())
            else -> Unit
        }
    }

    /**
     * The entry, RaltaRel and confirmation screens have already sent the address (which sends the
     * code) when codes are checked; then the code screen follows. Otherwise the address goes back to
     * the caller as it is.
     */
    private suspend fun continueWithAddress(address: Address) {
        // The address is stored before either branch because verifyAddress and resendCode later
        // read it from the state holder, not from this parameter.
        updateStateHolder { (it as UpdateAddressCoordinatorStateHolder).copy(address = address) }
        // For example, in the full flow a confirmed address is stored here and the code screen
        // opens; the save itself waits for ContinueClicked.
        if (useCodeValidation()) {
            showPhoneCodeEntry()
        } else {
            // Nothing is saved here in the simplified flow; the caller gets the address in
            // FinishWithUpdatedAddress and no success toast is shown.
            emitEvent(FinishNavigation(output = UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress(address)))
        }
    }

    /** The code goes to the phone number on the account. */
    suspend fun showPhoneCodeEntry() {
        // The phone number is read from the stored user preferences each time the code screen
        // opens, so it reflects the account's current number.
        val phoneNumber = analytics.userRepository.getUserPreferences().userPhone
        emitEvent(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(phoneNumber = phoneNumber, showClose = true)))
    }

    private fun showLoading(isLoading: Boolean) {
        // Launched on viewModelScope without the injected dispatcher; only the loading flag
        // changes, and the first flag stays true as createViewState set it.
        viewModelScope.launch { updateViewState { CoordinatorViewState(true, isLoading) } }
    }

    /** Saves the held address with the entered code; success finishes the flow with the address. */
    private suspend fun verifyAddress(code: String) {
        // With no held address the entered code is dropped, with no loading state and no event.
        val address = currentStateHolder().address ?: return
        showLoading(true)
        val logger by LoggerTagDelegate()
        // Any thrown exception becomes a Failure holding UnknownError with code 905 and a matching
        // error dialog, so the failure branch below handles thrown exceptions and API errors the
        // same way.
        val result: Either<Unit, ApiError> = try {
            // A null line2, state or zip is sent as an empty string; line1 and city go as they
            // are.
            v2UsersRepository.verifyUpdateAddress(
                address.line1, address.line2.orEmpty(), address.city, address.state.orEmpty(), address.zip.orEmpty(), code
            )
        } catch (e: Exception) {
            LoggerTagDelegate.logException(logger, e)
            Either.failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
        }
        // Loading is cleared before the result is acted on, on success and failure alike.
        showLoading(false)
        when (result) {
            is Either.Success -> {
                // Success finishes the flow with a toast and the held address as output, the same
                // output type the simplified flow returns.
                emitEvent(
                    FinishNavigation(
                        toastMessageRes = R.string.success_message_changing_your_address_text,
                        output = UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress(address),
                    )
                )
            }
            is Either.Failure -> {
                // The API error is logged before its own dialog content is shown, so the user sees
                // the server's message or, after an exception, the 905 dialog.
                logger.logApiError(result.value)
                emitEvent(ShowErrorDialog(result.value.dialogContent))
            }
        }
    }

    /** Sends the held address again, which sends a new code. */
    private suspend fun resendCode() {
        // As in verifyAddress, the resend needs a held address and does nothing without one.
        val address = currentStateHolder().address ?: return
        showLoading(true)
        val logger by LoggerTagDelegate()
        val result: Either<Unit, ApiError> = try {
            // The same five fields as verifyAddress, with nulls sent as empty strings, but without
            // a code.
            v2UsersRepository.updateAddress(
                address.line1, address.line2.orEmpty(), address.city, address.state.orEmpty(), address.zip.orEmpty()
            )
        } catch (e: Exception) {
            LoggerTagDelegate.logException(logger, e)
            // A thrown exception becomes the same 905 failure as in verifyAddress.
            Either.failure(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
        }
        // Loading is cleared before the toast or the dialog is emitted.
        showLoading(false)
        when (result) {
            is Either.Success -> emitEvent(ShowResendTimeoutToast())
            is Either.Failure -> {
                // A failed resend shows the error dialog and stays on the code screen; the user
                // can resend again.
                logger.logApiError(result.value)
                emitEvent(ShowErrorDialog(result.value.dialogContent))
            }
        }
    }

    /**
     * Static entries for the resume frames (AddressEntryContinuation and the others): each hands a
     * non-null output to the handler of the same name.
     */
    companion object {
        /**
         * A null output is ignored; a non-null one runs in the caller's coroutine, on its context.
         */
        @JvmStatic
        suspend fun handleAddressEntryOutput(owner: UpdateAddressViewModel, output: AddressEntryOutput?) {
            if (output != null) owner.handleAddressEntryOutput(output)
        }

        /**
         * The RaltaRel entry handles Continue, Back and Close through the instance method.
         */
        @JvmStatic
        suspend fun handleRaltaRelOutput(owner: UpdateAddressViewModel, output: RaltaRelOutput?) {
            if (output != null) owner.handleRaltaRelOutput(output)
        }

        /**
         * The search entry can lead to the entry screen, the secondary-address choice or the end
         * of the flow.
         */
        @JvmStatic
        suspend fun handleAddressSearchOutput(owner: UpdateAddressViewModel, output: AddressSearchOutput?) {
            if (output != null) owner.handleAddressSearchOutput(output)
        }

        /**
         * The code entry is the only one that can call the API, through verifyAddress or
         * resendCode.
         */
        @JvmStatic
        suspend fun handlePhoneCodeEntryOutput(owner: UpdateAddressViewModel, output: PhoneCodeEntryOutput?) {
            if (output != null) owner.handlePhoneCodeEntryOutput(output)
        }

        /**
         * The confirmation entry can save or finish through continueWithAddress.
         */
        @JvmStatic
        suspend fun handleAddressConfirmationOutput(owner: UpdateAddressViewModel, output: AddressConfirmationOutput?) {
            if (output != null) owner.handleAddressConfirmationOutput(output)
        }

        /**
         * The secondary-address entry leads to the entry screen, back, or the end of the flow.
         */
        @JvmStatic
        suspend fun handleSelectSecondaryAddressOutput(owner: UpdateAddressViewModel, output: SelectSecondaryAddressOutput?) {
            if (output != null) owner.handleSelectSecondaryAddressOutput(output)
        }
    }
}
