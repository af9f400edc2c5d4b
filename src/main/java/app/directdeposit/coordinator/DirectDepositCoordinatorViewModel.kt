/*
 * Runs a multi-screen direct deposit flow from one view model, turning outputs from child screens
 * into navigation events and keeping shared flow data in a saved state holder. Each incoming
 * action runs on its own coroutine on the injected dispatcher. Handlers read the holder through
 * coordinatorState and change it through updateState. The first launch calls start, which can look
 * up payroll settings first; the resulting hasPayrollIntegration flag then picks the ACH copy or
 * signature screen, and later decides how a shared file is finished. Outputs a handler does not
 * recognise are logged and close the flow.
 */
package app.directdeposit.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.networking.api.models.Either
import com.alleria.signature.api.SignatureOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.navigation.api.base.BaseViewModel
import payroll.PayrollSettingsRepository
import app.suspend.LocationRepository
import app.logging.logError
import app.util.logApiError
import app.util.orDefault
import app.money.toCents
import account.model.CardTier
import app.model.UnknownError
import app.model.Success
import app.model.Failure
import app.model.failure
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The location and payroll repositories serve only fetchPayroll, the dispatcher runs every action
 * coroutine, and savedStateHandle is handed to BaseViewModel.
 */
class DirectDepositCoordinatorViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val payrollRepository: PayrollSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Only the first launch sends Start; calls with isFirstLaunch false send nothing, so the
     * payroll lookup and first screen are not repeated.
     */
    override fun onLoadingChanged(isFirstLaunch: Boolean) {
        if (isFirstLaunch) {
            sendAction(DirectDepositCoordinatorAction.Start)
        }
    }

    /**
     * Returning true opts into state restoration in BaseViewModel, which the payroll flags,
     * selected percent and entered amount in the holder depend on.
     */
    override fun shouldRestoreState(): Boolean = true

    override fun createStateHolder(): StateHolder = DirectDepositCoordinatorStateHolder()

    /**
     * The second argument is the loading flag; setLoading replaces this state with the same first
     * value and a new loading flag.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    /**
     * Unchecked cast: input must be a DirectDepositCoordinatorInput, or any access throws
     * ClassCastException.
     */
    private val coordinatorInput: DirectDepositCoordinatorInput
        get() = input as DirectDepositCoordinatorInput

    private suspend fun coordinatorState(): DirectDepositCoordinatorStateHolder =
        getStateHolder() as DirectDepositCoordinatorStateHolder

    /**
     * Every call site passes a copy transform, so each update changes only the fields it names.
     */
    private suspend fun updateState(transform: (DirectDepositCoordinatorStateHolder) -> DirectDepositCoordinatorStateHolder) {
        updateStateHolder { transform(it as DirectDepositCoordinatorStateHolder) }
    }

    /**
     * Each action gets a separate coroutine, so actions sent close together can interleave at
     * suspension points; handlers re-read state through coordinatorState instead of holding it
     * across actions.
     */
    fun sendAction(action: DirectDepositCoordinatorAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                // Start always enables the payroll lookup, marks the flow as not opened from
                // settings, and lets errors show.
                DirectDepositCoordinatorAction.Start -> start(
                    skipPayrollLookup = false,
                    fromSettings = false,
                    suppressErrors = false,
                )
                is DirectDepositCoordinatorAction.AchCopyOutputReceived -> handleAchCopyOutput(action.output)
                is DirectDepositCoordinatorAction.PercentSelectionOutputReceived -> handlePercentSelectionOutput(action.output)
                is DirectDepositCoordinatorAction.ShareOutputReceived -> handleShareOutput(action.output)
                is DirectDepositCoordinatorAction.MonetaryInputOutputReceived -> handleMonetaryInputOutput(action.output)
                is DirectDepositCoordinatorAction.SignatureOutputReceived -> handleSignatureOutput(action.output)
            }
        }
    }

    /**
     * Close reports the output stored in the holder, falling back to Submitted through orDefault.
     */
    private suspend fun handleAchCopyOutput(output: DirectDepositAchCopyOutput) {
        when (output) {
            is DirectDepositAchCopyOutput.BackClicked -> emitEvent(DirectDepositCoordinatorNavigation.Back)
            is DirectDepositAchCopyOutput.CloseClicked -> emitEvent(
                DirectDepositCoordinatorNavigation.Close(
                    coordinatorState().output.orDefault(DirectDepositCoordinatorOutput.Submitted),
                ),
            )
            is DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked ->
                emitEvent(DirectDepositCoordinatorNavigation.EmployerDirectDepositSelection)
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handlePercentSelectionOutput(output: PercentSelectionOutput) {
        // Back and Close act the same here, both popping one screen.
        when (output) {
            is PercentSelectionOutput.BackClicked, PercentSelectionOutput.CloseClicked ->
                emitEvent(DirectDepositCoordinatorNavigation.Back)
            is PercentSelectionOutput.EnterSpecificAmountClicked ->
                emitEvent(DirectDepositCoordinatorNavigation.SpecificAmountEntry)
            is PercentSelectionOutput.Finish -> {
                // The percent is stored before it is reported. For example, choosing 50 emits
                // AllocationSelected(50, null) and then Back; the amount is null because a percent
                // was chosen, not a cent amount.
                updateState { it.copy(selectedPercent = output.selectedPercent) }
                emitEvent(DirectDepositCoordinatorNavigation.AllocationSelected(output.selectedPercent, null))
                emitEvent(DirectDepositCoordinatorNavigation.Back)
            }
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleShareOutput(output: DirectDepositShareOutput) {
        when (output) {
            is DirectDepositShareOutput.BackClicked -> emitEvent(DirectDepositCoordinatorNavigation.Back)
            is DirectDepositShareOutput.CloseClicked -> emitEvent(DirectDepositCoordinatorNavigation.Close())
            is DirectDepositShareOutput.FileSubmitted -> {
                // With payroll integration the file goes to payroll submission; without it,
                // submitFile closes the flow with Submitted and the file path.
                if (coordinatorState().hasPayrollIntegration) {
                    emitEvent(DirectDepositCoordinatorNavigation.PayrollSubmission)
                } else {
                    submitFile(output.filePath)
                }
            }
            is DirectDepositShareOutput.NavigateToEmailEntry -> {
                // These two values are forwarded unchanged to email entry, together with the
                // holder's current direct deposit flag.
                val percentage = output.depositPercent
                val amountCents = output.depositAmount
                val hasDirectDeposit = coordinatorState().hasDirectDeposit
                emitEvent(
                    DirectDepositCoordinatorNavigation.EmailEntry(
                        output.entrySubtitleStringRes,
                        percentage,
                        amountCents,
                        hasDirectDeposit,
                    ),
                )
            }
            is DirectDepositShareOutput.NavigateToPercentSelection ->
                emitEvent(DirectDepositCoordinatorNavigation.PercentSelection(output.initialPercent))
            is DirectDepositShareOutput.ShareOptionSelected -> updateState { it.copy(hasSharedForm = true) }
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleMonetaryInputOutput(output: MonetaryInputPadOutput) {
        // Back and Close act the same here, both popping one screen.
        when (output) {
            is MonetaryInputPadOutput.BackClicked, MonetaryInputPadOutput.CloseClicked ->
                emitEvent(DirectDepositCoordinatorNavigation.Back)
            is MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee -> {
                updateState { it.copy(enteredAmount = output.enteredAmount) }
                // Going through the string form gives a BigDecimal built from the decimal text
                // instead of from a binary floating-point value, before toCents converts it.
                val amountCents = BigDecimal(output.enteredAmount.toString()).toCents()
                // A specific amount is reported as 100 percent plus its cent amount, and
                // BackToShare then returns to the share screen, unlike the single Back in the
                // percent handler.
                emitEvent(DirectDepositCoordinatorNavigation.AllocationSelected(100, amountCents))
                emitEvent(DirectDepositCoordinatorNavigation.BackToShare)
            }
            else -> onUnexpectedOutput()
        }
    }

    private suspend fun handleSignatureOutput(output: SignatureOutput) {
        val input = coordinatorInput
        val stateHolder = coordinatorState()
        when (output) {
            is SignatureOutput.BackClicked -> {
                // In the submission-only flow, back on the signature screen closes the whole flow
                // instead of popping one screen.
                if (input.isSimplifiedFlowForSubmissionOnly) {
                    emitEvent(DirectDepositCoordinatorNavigation.Close())
                } else {
                    emitEvent(DirectDepositCoordinatorNavigation.Back)
                }
            }
            is SignatureOutput.Accepted -> {
                val isSignatureOnly = input.isSimplifiedFlowForSubmissionOnly
                val cardAccount = input.cardAccount
                // The first title is used only outside the submission-only flow, and only when
                // there is no existing allocation or direct deposit is already present. Example:
                // submission-only always gives the second title, and an existing allocation
                // without direct deposit also gives the second.
                val titleRes = if (!isSignatureOnly && (!input.hasExistingAllocation || stateHolder.hasDirectDeposit)) {
                    2131887764
                } else {
                    2131887835
                }
                // The share screen is told whether the card tier is MINOR, the two holder flags,
                // and whether the card account has an ACH value.
                emitEvent(
                    DirectDepositCoordinatorNavigation.Share(
                        titleRes,
                        cardAccount.walletAccountType == CardTier.MINOR,
                        stateHolder.hasDirectDeposit,
                        stateHolder.hasPayrollIntegration,
                        cardAccount.ach != null,
                    ),
                )
            }
            else -> onUnexpectedOutput()
        }
    }

    /**
     * skipPayrollLookup is saved to the holder before anything else. When fetchPayroll reports
     * that it showed an error screen, start returns so that no further screen is pushed over it.
     */
    private suspend fun start(skipPayrollLookup: Boolean, fromSettings: Boolean, suppressErrors: Boolean) {
        val cardAccount = coordinatorInput.cardAccount
        val ach = cardAccount.ach
        updateState { it.copy(skipPayrollLookup = skipPayrollLookup) }
        if (!skipPayrollLookup && fetchPayroll(suppressErrors)) {
            return
        }
        // When the lookup is skipped, hasPayrollIntegration is whatever the holder already held.
        // The ACH copy screen needs both no payroll integration and a non-null ACH; in every other
        // case the signature screen follows.
        if (!coordinatorState().hasPayrollIntegration && ach != null) {
            emitEvent(DirectDepositCoordinatorNavigation.AchCopy(ach, cardAccount.bankInfo, skipPayrollLookup, fromSettings))
        } else {
            emitEvent(DirectDepositCoordinatorNavigation.Signature(fromSettings))
        }
    }

    /**
     * Every handler's else branch ends here: the error is logged and the flow closes with a
     * default Close.
     */
    suspend fun onUnexpectedOutput() {
        logError(logger, IllegalStateException("Unexpected output"))
        emitEvent(DirectDepositCoordinatorNavigation.Close())
    }

    suspend fun setLoading(isLoading: Boolean) {
        updateViewState { CoordinatorViewState(true, isLoading) }
    }

    /**
     * Loads the payroll for the current location. Returns true when an error screen was shown.
     */
    suspend fun fetchPayroll(suppressErrors: Boolean): Boolean {
        // Stays false unless an error screen is emitted, which is the signal start uses to stop.
        var handled = false
        setLoading(true)
        try {
            // An exception from getCurrentLocation or fetchSettings is caught below and handled
            // like a non-404 failure.
            val locationId = locationRepository.getCurrentLocation().id
            when (val result = payrollRepository.fetchSettings(locationId)) {
                is Success -> {
                    // Only a successful fetch marks payroll as connected.
                    updateState { it.copy(hasPayrollIntegration = true) }
                }
                is Failure -> {
                    logApiError(logger, result.value)
                    // A 404 is treated as "no payroll": payroll counts as not connected and the flow
                    // continues without an error screen, even when errors are not suppressed.
                    if (result.value.responseCode == 404) {
                        updateState { it.copy(hasPayrollIntegration = false) }
                    } else if (!suppressErrors) {
                        emitEvent(DirectDepositCoordinatorNavigation.PayrollLoadError)
                        handled = true
                    }
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            // Thrown exceptions follow the same rule as non-404 failures: an error screen only
            // when errors are not suppressed.
            logError(logger, e)
            if (!suppressErrors) {
                emitEvent(DirectDepositCoordinatorNavigation.PayrollLoadError)
                handled = true
            }
            Either.failure(error)
        }
        // Loading is cleared after both the try and the catch paths, so the spinner set above does
        // not stay on.
        setLoading(false)
        return handled
    }

    /**
     * Ends the flow with Submitted and the file path attached; no upload or file work happens
     * here.
     */
    suspend fun submitFile(filePath: String) {
        emitEvent(
            DirectDepositCoordinatorNavigation.Close(
                DirectDepositCoordinatorOutput.Submitted,
                filePath,
            ),
        )
    }
}
