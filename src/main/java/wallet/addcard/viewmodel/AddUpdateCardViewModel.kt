/*
 * Drives an add-or-replace payment card flow. Once loading starts, it fetches the card prefixes
 * the flow refuses, keeps them in the coordinator state holder and opens the card entry screen
 * with them. The entry screen's result comes back through handle: valid entries are parsed into
 * the state holder and a submit event is queued. submitCard then checks the number against the
 * stored prefixes before sending the card to TabaPayService, and each outcome becomes an
 * AddUpdateCardOutput that emitOutput maps to a coordinator event. The state holder is the shared
 * memory between these steps, so prefixes and form data must be stored before the steps that read
 * them run.
 */
package wallet.addcard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.diagnostics.logError
import app.logging.Logger
import app.ui3.ErrorReporter
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.coordinator.StateHolder
import addupdatecard.AddUpdateCardAction
import addupdatecard.AddUpdateCardCoordinatorEvent
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryOutput
import app.suspend.UserRepository
import app.transactions.TabaPayService
import app.transactions.addOrReplaceCard
import androidx.core.os.bundleOf
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryFragment
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryInput
import app.wallet.WalletMarqetaRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.repository.api.TabapayCardQueryException
import com.alleria.wallet.card.impl.addupdatecard.CardFormData
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * dispatcher runs every coroutine launched from handle and emitEvent, and savedStateHandle is
 * passed on to BaseViewModel.
 */
internal class AddUpdateCardViewModel(
    private val addOrReplaceTabaPayCard: TabaPayService,
    private val walletMarqetaRepository: WalletMarqetaRepository,
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * initialize comes from BaseViewModel; the prefix load itself starts later, when
     * onLoadingChanged reports true.
     */
    init {
        initialize()
    }

    /**
     * The cast throws if the holder is of another type; createStateHolder is what supplies this
     * type.
     */
    private suspend fun currentStateHolder() = getStateHolder() as AddUpdateCardCoordinatorStateHolder

    suspend fun submitCard(event: AddUpdateCardEvent.SubmitCard) {
        val stateHolder = currentStateHolder()
        val unsupportedCardPrefixes = stateHolder.businessBins
        // Returns with no output when validateEntries has not stored parsed form data, so the
        // screen stays as it was.
        val cardFormData = stateHolder.parsedFormData ?: return
        // For example, with prefixes ["4147"] a number starting 4147 matches, sends
        // UnsupportedCard and never reaches the network; with no prefixes loaded, nothing matches.
        if (unsupportedCardPrefixes.firstOrNull { cardFormData.cardNumber.startsWith(it) } != null) {
            emitOutput(AddUpdateCardOutput.UnsupportedCard)
            return
        }
        // Every outcome of the try block below calls showContent, which replaces this state and
        // clears the full-screen loader.
        updateViewState { AddUpdateCardCoordinatorViewState(true, false, true) }
        // Name and email come from the stored user preferences, and the rest of the card comes
        // from the parsed form.
        val preferences = userRepository.getUserPreferences()
        val logger by Logger()
        val reportErrors = false
        try {
            when (
                val result = addOrReplaceTabaPayCard.addOrReplaceCard(
                    preferences.userFirstName,
                    preferences.userLastName,
                    preferences.userEmail,
                    cardFormData.address,
                    cardFormData.city,
                    cardFormData.state,
                    cardFormData.cardNumber,
                    cardFormData.cvc,
                    cardFormData.expMonth,
                    cardFormData.expYear,
                    cardFormData.zipCode,
                    event.replacedCardId,
                    event.isOnboarding,
                    event.source
                )
            ) {
                is Success -> {
                    showContent()
                    // Onboarding is checked first, so an onboarding replacement still counts as
                    // OnboardingCardAdded; all three outputs become SavedEvent in emitOutput.
                    when {
                        event.isOnboarding -> emitOutput(AddUpdateCardOutput.OnboardingCardAdded)
                        event.replacedCardId != null -> emitOutput(AddUpdateCardOutput.CardReplaced)
                        else -> emitOutput(AddUpdateCardOutput.CardAdded)
                    }
                }
                is Failure -> {
                    if (reportErrors) ErrorReporter.reportError(logger, result.value)
                    val error = result.value
                    showContent()
                    // Checked in order: a card query exception wrapped in UnknownError, then
                    // response code 410 with its own fixed dialog, then the error's own dialog
                    // content.
                    if (error is UnknownError && error.error is TabapayCardQueryException) {
                        emitOutput(AddUpdateCardOutput.CardQueryFailed)
                    } else if (error.responseCode == 410) {
                        emitOutput(
                            AddUpdateCardOutput.ShowError(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131887104),
                                    StringOrResValue.ResValue(2131887736)
                                )
                            )
                        )
                    } else {
                        emitOutput(AddUpdateCardOutput.ShowError(error.dialogContent))
                    }
                }
            }
        } catch (e: Exception) {
            // A thrown exception is wrapped in an UnknownError with code 905 and then routed
            // through the same three cases as a Failure.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            if (reportErrors) ErrorReporter.reportException(logger, e)
            showContent()
            if (error.error is TabapayCardQueryException) {
                emitOutput(AddUpdateCardOutput.CardQueryFailed)
            } else if (error.responseCode == 410) {
                emitOutput(
                    AddUpdateCardOutput.ShowError(
                        DialogContent.Error(
                            StringOrResValue.ResValue(2131887104),
                            StringOrResValue.ResValue(2131887736)
                        )
                    )
                )
            } else {
                emitOutput(AddUpdateCardOutput.ShowError(error.dialogContent))
            }
        }
    }

    suspend fun loadUnsupportedCardPrefixes() {
        val logger by Logger()
        val reportErrors = true
        try {
            when (val result = walletMarqetaRepository.getUnsupportedCardPrefixes()) {
                is Success -> {
                    val prefixes = result.value
                    // Stored before the entry screen opens, so submitCard later checks numbers
                    // against this same list.
                    updateStateHolder { (it as AddUpdateCardCoordinatorStateHolder).copy(businessBins = prefixes) }
                    // The prefixes also go to the card entry screen as part of its input, together
                    // with a fixed title resource.
                    emitOutput(AddUpdateCardOutput.UnsupportedPrefixesLoaded(2131887850, prefixes))
                    showContent()
                }
                is Failure -> {
                    if (reportErrors) ErrorReporter.reportError(logger, result.value)
                    val error = result.value
                    // On failure the entry screen is not opened; the user only sees the error
                    // dialog.
                    showContent()
                    emitOutput(AddUpdateCardOutput.ShowError(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            if (reportErrors) ErrorReporter.reportException(logger, e)
            showContent()
            emitOutput(AddUpdateCardOutput.ShowError(error.dialogContent))
        }
    }

    /**
     * Runs after every load and submit outcome; it differs from the submit loader state only in
     * its last flag.
     */
    private suspend fun showContent() {
        updateViewState { AddUpdateCardCoordinatorViewState(true, false, false) }
    }

    // Submits the card only when every form entry is valid
    suspend fun validateEntries(entries: List<PaymentCardFormEntry>) {
        // For an empty list, all returns true, so it still goes on to build CardFormData and
        // submit.
        if (!entries.all { it.isValid }) {
            emitOutput(AddUpdateCardOutput.InvalidEntries)
            return
        }
        // The form data must be in the state holder before SubmitCard runs, because submitCard
        // reads it from there and returns when it is null.
        updateStateHolder { (it as AddUpdateCardCoordinatorStateHolder).copy(parsedFormData = CardFormData(entries)) }
        // emitEvent starts submitCard in its own coroutine, after this state update has finished.
        emitEvent(AddUpdateCardEvent.SubmitCard())
    }

    /** The coordinator's name for loading the card prefixes (BINs) the flow does not accept. */
    suspend fun loadBusinessBins() = loadUnsupportedCardPrefixes()

    /** What the coordinator hands on: the card entry screen's output, the security check's end. */
    fun handle(action: AddUpdateCardAction) {
        // Work runs in viewModelScope on the injected dispatcher, so handle returns at once and
        // the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AddUpdateCardAction.CardEntryResultReceived -> {
                    // The older typed getParcelable is used, hence the suppression; a missing
                    // output_key gives null, which is ignored below.
                    @Suppress("DEPRECATION")
                    val output = action.result.getParcelable<CardEntryOutput>("output_key")
                    when (output) {
                        is CardEntryOutput.ContinueClicked -> validateEntries(output.formEntries)
                        is CardEntryOutput.CloseClicked -> emitEvent(AddUpdateCardCoordinatorEvent.CanceledEvent)
                        null -> Unit
                    }
                }
                // Nothing here opens the security check (no SecurityCheckEvent is sent), so no
                // step waits for its end.
                is AddUpdateCardAction.SecurityCheckCompleted -> Unit
            }
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Only the start of loading triggers the prefix load; false is ignored, and each true
        // queues another load.
        if (loading) emitEvent(AddUpdateCardEvent.Load)
    }

    override fun createStateHolder(): AddUpdateCardCoordinatorStateHolder {
        return AddUpdateCardCoordinatorStateHolder()
    }

    override fun createViewState(stateHolder: StateHolder): AddUpdateCardCoordinatorViewState {
        // The stateHolder argument is not read; the initial state is always the same three flags.
        return AddUpdateCardCoordinatorViewState(false, false, true)
    }

    /**
     * Hands an output on to the coordinator as its effect: loaded prefixes open the card entry
     * screen (title and business BINs as its input), a saved card finishes the flow.
     */
    private suspend fun emitOutput(output: AddUpdateCardOutput) {
        emitEvent(
            when (output) {
                AddUpdateCardOutput.UnsupportedCard -> AddUpdateCardCoordinatorEvent.CardEntryBranchBinDetectedEvent
                AddUpdateCardOutput.OnboardingCardAdded,
                AddUpdateCardOutput.CardReplaced,
                AddUpdateCardOutput.CardAdded -> AddUpdateCardCoordinatorEvent.SavedEvent
                AddUpdateCardOutput.CardQueryFailed -> AddUpdateCardCoordinatorEvent.ShowErrorDialog
                is AddUpdateCardOutput.ShowError -> AddUpdateCardCoordinatorEvent.ShowDialog(output.dialogContent)
                is AddUpdateCardOutput.UnsupportedPrefixesLoaded -> AddUpdateCardCoordinatorEvent.CardActionEvent {
                    CardEntryFragment().apply {
                        // Only the title and the prefixes are passed to the entry screen; the
                        // three fields between them are null.
                        arguments = bundleOf("input_key" to CardEntryInput(output.titleRes, null, null, null, output.prefixes))
                    }
                }
                AddUpdateCardOutput.InvalidEntries -> AddUpdateCardCoordinatorEvent.ShowGenericErrorDialog
                // Dismiss ends the flow with CanceledEvent, the same event a CloseClicked result
                // sends.
                AddUpdateCardOutput.Dismiss -> AddUpdateCardCoordinatorEvent.CanceledEvent
            }
        )
    }

    fun emitEvent(event: AddUpdateCardEvent) {
        // Each event runs in its own coroutine, so two events sent close together may overlap.
        viewModelScope.launch(dispatcher) {
            when (event) {
                is AddUpdateCardEvent.Load -> loadUnsupportedCardPrefixes()
                is AddUpdateCardEvent.SubmitCard -> submitCard(event)
                else -> handleUnexpectedOutput()
            }
        }
    }

    /**
     * Any AddUpdateCardEvent other than Load and SubmitCard ends here: it is logged and the flow
     * is canceled through Dismiss.
     */
    suspend fun handleUnexpectedOutput() {
        logError("Unexpected output", logger)
        emitOutput(AddUpdateCardOutput.Dismiss)
    }
}
