/*
 * Runs a pay advance flow by turning screen results, which arrive as events, into navigation
 * effects sent through emitEvent. The flow's data lives in a PayAdvanceCoordinatorStateHolder, and
 * every change replaces it with an updated copy. The first loading triggers LoadFunds, which reads
 * the location settings and opens either the amount pad or the confirmation directly. An entered
 * amount fetches the organization settings and opens the signature screen, and signing leads to
 * the confirmation. A confirmed advance ends on a pending or a success confetti screen. The view
 * state switches between a loading overlay and visible content.
 */
package ewa.advance.coordinator

import advancecoordinator.AdvancePromptType
import advancecoordinator.PayAdvanceCoordinatorEffect.BackToMonetaryInput
import advancecoordinator.PayAdvanceCoordinatorEffect.ConfettiScreen
import advancecoordinator.PayAdvanceCoordinatorEffect.ConfirmationScreen
import advancecoordinator.PayAdvanceCoordinatorEffect.ErrorScreen
import advancecoordinator.PayAdvanceCoordinatorEffect.ExitFlow
import advancecoordinator.PayAdvanceCoordinatorEffect.FinishSuccessfully
import advancecoordinator.PayAdvanceCoordinatorEffect.MonetaryInputScreen
import advancecoordinator.PayAdvanceCoordinatorEffect.SignatureScreen
import advancecoordinator.PayAdvanceCoordinatorEvent
import advancecoordinator.PayAdvanceCoordinatorEvent.AdvanceSucceeded
import advancecoordinator.PayAdvanceCoordinatorEvent.ConfettiResult
import advancecoordinator.PayAdvanceCoordinatorEvent.ConfirmationOutput
import advancecoordinator.PayAdvanceCoordinatorEvent.LoadFunds
import advancecoordinator.PayAdvanceCoordinatorEvent.MonetaryInputResult
import advancecoordinator.PayAdvanceCoordinatorEvent.SignatureResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.logError
import app.model.UnknownError
import app.preauth.PayRepository
import app.suspend.LocationRepository
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorStateHolder
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View Model for pay advance coordinator flow.
 */
class PayAdvanceCoordinatorViewModel(
    private val eventTracker: EventTracker,
    private val payRepository: PayRepository,
    private val locationRepository: LocationRepository,
    private val coroutineDataSource: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Calls the inherited initialize() as soon as the view model is constructed, before any event
     * can be handled.
     */
    init {
        initialize()
    }

    /**
     * Only the first start loads funds; a later loading change with isFirstStart false does
     * nothing, so the funds are not reloaded and the current screen stays.
     */
    override fun onLoadingChanged(isFirstStart: Boolean) {
        if (isFirstStart) {
            onEvent(LoadFunds)
        }
    }

    override fun shouldRestoreState(): Boolean = true

    override fun createStateHolder(): StateHolder {
        // The cast throws ClassCastException if the input is another type. The holder starts with
        // only the limit and next pay day; loadAvailableFunds and submitAdvance fill the remaining
        // fields later.
        val coordinatorInput = input as PayAdvanceCoordinatorInput
        return PayAdvanceCoordinatorStateHolder(
            advanceLimit = coordinatorInput.advanceLimit,
            nextPayDay = coordinatorInput.nextPayDay
        )
    }

    /**
     * The initial state (false, true) is the same loading form that submitAdvance sets;
     * emitLoadingState later switches it to (true, false).
     */
    override fun createViewState(stateHolder: StateHolder): ViewState =
        CoordinatorViewState(false, true)

    /**
     * Handlers re-read the holder through this suspend call instead of caching it, so each read
     * sees the latest stored copy.
     */
    private suspend fun holder(): PayAdvanceCoordinatorStateHolder = getStateHolder() as PayAdvanceCoordinatorStateHolder

    /**
     * Applies transform to the current holder and stores the result; callers use data-class copy
     * so fields they do not name carry over unchanged.
     */
    private suspend fun updateHolder(transform: PayAdvanceCoordinatorStateHolder.() -> PayAdvanceCoordinatorStateHolder) =
        updateStateHolder { (it as PayAdvanceCoordinatorStateHolder).transform() }

    /**
     * Handles the given event on the view model scope.
     */
    fun onEvent(event: PayAdvanceCoordinatorEvent) {
        // Each event gets its own coroutine on the injected dispatcher, so two events sent close
        // together may run concurrently; the when has a branch for every event type it handles.
        viewModelScope.launch(coroutineDataSource) {
            when (event) {
                is MonetaryInputResult -> handleInput(event)
                is SignatureResult -> handleSignatureOutput(event.output)
                is ConfirmationOutput -> handleConfirmationOutput(event)
                is LoadFunds -> loadAvailableFunds()
                is AdvanceSucceeded -> showAdvanceSuccess(event.nextPayDay)
                // The success screen's continue ends the flow; the pay tab reloads on this output.
                is ConfettiResult -> emitEvent(FinishSuccessfully(navigateToWallet = false))
            }
        }
    }

    /**
     * Stores the chosen amount and submits the advance.
     */
    private suspend fun handleInput(result: MonetaryInputResult) {
        // Only ContinueWithEnteredAmountAndFee moves forward; toInt drops any fractional part of
        // the entered amount before it is stored as requestValue.
        when (val output = result.output) {
            is MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee -> {
                updateHolder { copy(requestValue = output.enteredAmount.toInt()) }
                // The amount is stored first so that the later showConfirmation reads the new
                // requestValue.
                submitAdvance()
            }
            // Back, close, or no output at all leave the flow.
            else -> emitEvent(ExitFlow)
        }
    }

    /**
     * The signed terms lead to the confirmation; back from the signature returns to the amount
     * entry.
     */
    private suspend fun handleSignatureOutput(output: SignatureOutput?) {
        // Any output other than Accepted, null included, returns to the amount entry.
        when (output) {
            is SignatureOutput.Accepted -> showConfirmation()
            else -> emitEvent(BackToMonetaryInput)
        }
    }

    /**
     * Builds content for advance signature.
     */
    private suspend fun buildConfirmationContent(): StringOrResValue {
        // The terms type is set by submitAdvance just before this runs; the resource picked here
        // is used only in the non-DEFAULT branch below.
        val resourceId = when (holder().signatureTermsType) {
            AdvancePromptType.ADVANCE_1099 -> 2131887800
            AdvancePromptType.BUSINESS_DEDUCTION -> 2131887801
            AdvancePromptType.DEFAULT -> 2131887802
        }
        // DEFAULT builds the same kind of value with three nested resource arguments, while the
        // other two types pass two.
        return if (holder().signatureTermsType == AdvancePromptType.DEFAULT) {
            StringOrResValue.ResValue(
                2131887802,
                listOf(
                    StringOrResValue.ResValue(2131886255),
                    StringOrResValue.ResValue(2131887865),
                    StringOrResValue.ResValue(2131886366)
                )
            )
        } else {
            StringOrResValue.ResValue(
                resourceId,
                listOf(
                    StringOrResValue.ResValue(2131886255),
                    StringOrResValue.ResValue(2131887865)
                )
            )
        }
    }

    /**
     * Confirmation complete, handle various outputs.
     */
    private suspend fun handleConfirmationOutput(consentSection: ConfirmationOutput) {
        when (val confirmationState = consentSection.output) {
            is EwaConfirmationOutput.AdvanceConfirmed -> {
                // A pending payout gets its own confetti screen tagged "pending"; any other status
                // goes on to the success screen through AdvanceSucceeded.
                if (confirmationState.payoutStatus == PayoutStatus.PENDING) {
                    // Payout is pending, show the pending screen
                    val confettiSuccessScreenState =
                        ConfettiSuccessInput(
                            2131231201,
                            StringOrResValue.ResValue(2131886939),
                            StringOrResValue.ResValue(2131886937),
                            StringOrResValue.ResValue(2131886938),
                            StringOrResValue.ResValue(2131886592),
                            "pending"
                        )
                    emitEvent(
                        ConfettiScreen(
                            confettiSuccessScreenState,
                            "ewa:advance|pending:pageview"
                        )
                    )
                } else {
                    // Goes back through onEvent, so the success screen is built in a separate
                    // coroutine rather than inline in this handler.
                    onEvent(AdvanceSucceeded(holder().nextPayDay))
                }
            }

            is EwaConfirmationOutput.BackClicked -> {
                // With the backup balance the amount pad was never shown, because
                // loadAvailableFunds went straight to the confirmation, so back leaves the flow
                // instead.
                if (holder().isUsingBackupBalance) {
                    emitEvent(ExitFlow)
                } else {
                    emitEvent(BackToMonetaryInput)
                }
            }

            is EwaConfirmationOutput.CloseClicked -> {
                // Close advance flow
                emitEvent(ExitFlow)
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Reads the location settings and continues either to the confirmation
     * (backup balance) or to the amount input.
     */
    private suspend fun loadAvailableFunds() {
        val locationSettings = locationRepository.getPreferences().locationSettings
        val isBackupBalance = locationSettings.isBackupBalance
        // With the backup balance the whole limit is requested, truncated by toInt, so a limit of
        // 150.5 stores 150.
        val availableAmount = if (!isBackupBalance) {
            1
        } else {
            holder().advanceLimit.toInt()
        }
        // The ewaType stored here is what submitAdvance later compares against
        // "BUSINESS_DEDUCTION".
        updateHolder {
            copy(
                requestValue = availableAmount,
                isUsingBackupBalance = isBackupBalance,
                ewaType = locationSettings.ewaType
            )
        }

        if (isBackupBalance) {
            showConfirmation()
        } else {
            showMonetaryInput()
        }

        // The content becomes visible only after the first screen of the flow has been emitted.
        emitLoadingState()
    }

    /**
     * Shows the success screen for the given next pay day.
     */
    private suspend fun showAdvanceSuccess(nextPayDay: String) {
        // A pay day of "2024-05-17T00:00" becomes "May 17", because only the first ten characters
        // are parsed.
        val date = formatMonthDay(nextPayDay)
        // The backup balance text passes the date straight into the subtitle and has a body. The
        // other text wraps the date as a StringValue next to a second resource and leaves the body
        // null.
        val (titleResource, subtitleResource, bodyResource) = if (holder().isUsingBackupBalance) {
            Triple(
                StringOrResValue.ResValue(2131888064),
                StringOrResValue.ResValue(2131886305, date),
                StringOrResValue.ResValue(2131886304)
            )
        } else {
            Triple(
                StringOrResValue.ResValue(2131886941),
                StringOrResValue.ResValue(
                    2131886940,
                    listOf(
                        StringOrResValue.StringValue(date),
                        StringOrResValue.ResValue(2131886242)
                    )
                ),
                null
            )
        }
        val screenState = ConfettiSuccessInput(
            2131231207,
            titleResource,
            subtitleResource,
            bodyResource,
            StringOrResValue.ResValue(2131888005),
            "success"
        )
        emitEvent(
            ConfettiScreen(
                screenState,
                "ewa:advance|success:pageview"
            )
        )
    }

    /**
     * Opens the amount input with the current advance limit.
     */
    private suspend fun showMonetaryInput() {
        // The label shows the limit as US currency, so 150 becomes "$150.00"; the limit is also
        // passed twice as the pad's numeric values.
        val monetaryInput = MonetaryInputPadInput.Default(
            false,
            false,
            StringOrResValue.ResValue(
                2131886872,
                NumberFormat.getCurrencyInstance(Locale.US).format(holder().advanceLimit)
            ),
            holder().advanceLimit,
            holder().advanceLimit,
            FundSourceValues()
        )
        emitEvent(MonetaryInputScreen(monetaryInput))
    }

    /**
     * Opens the confirmation for the requested amount.
     */
    private suspend fun showConfirmation() {
        // The holder is read once so that all three fields come from the same copy.
        val stateHolder = holder()
        // The confirmation gets the amount stored in requestValue and whether it draws on the
        // backup balance.
        val confirmationInput =
            EwaConfirmationInput(stateHolder.requestValue, stateHolder.nextPayDay, stateHolder.isUsingBackupBalance)
        emitEvent(ConfirmationScreen(confirmationInput))
    }

    /** A pay day such as 2024-05-17 as "May 17"; a date in another form is shown as it is. */
    private fun formatMonthDay(date: String): String =
        runCatching { LocalDate.parse(date.take(10)).format(DateTimeFormatter.ofPattern("MMMM d", Locale.US)) }
            .getOrDefault(date)

    /**
     * Shows the content and hides the overlay.
     */
    private suspend fun emitLoadingState() {
        // Sets the shown-content form; every path through loadAvailableFunds and submitAdvance
        // ends up calling this.
        updateViewState { CoordinatorViewState(true, false) }
    }

    /**
     * Called to indicate an unknown value is being emitted from an outbound flow.
     */
    private suspend fun handleUnexpectedOutput() {
        // Any confirmation output not matched above is logged as an error and the flow is closed.
        logger.logError(IllegalStateException("Unexpected output"))
        emitEvent(ExitFlow)
    }

    /**
     * Loads the organization settings and continues to the signature screen.
     */
    suspend fun submitAdvance() {
        // The settings are those of the current location, read fresh from preferences.
        val locationId = locationRepository.getCurrentLocation().id
        // Shows the overlay while the settings request runs; every branch below calls
        // emitLoadingState to hide it again before navigating.
        updateViewState { CoordinatorViewState(false, true) }
        try {
            // Failure results are handled as a value, while an exception from this call or from
            // any later step in the success branch lands in the catch below.
            when (val response = payRepository.getOrganizationSettings(locationId)) {
                is Either.Success -> {
                    val organizationSettings = response.value
                    emitLoadingState()

                    // The 1099 organization flag is checked first, so an ewaType of
                    // "BUSINESS_DEDUCTION" still yields ADVANCE_1099 when the flag is true.
                    val signatureTermsType = if (organizationSettings.instantPay1099AdvanceOrg) {
                        AdvancePromptType.ADVANCE_1099
                    } else if (holder().ewaType == "BUSINESS_DEDUCTION") {
                        AdvancePromptType.BUSINESS_DEDUCTION
                    } else {
                        AdvancePromptType.DEFAULT
                    }
                    // Stored before buildConfirmationContent runs, because that function reads the
                    // terms type from the holder.
                    updateHolder { copy(signatureTermsType = signatureTermsType) }
                    emitEvent(SignatureScreen(SignatureInput(buildConfirmationContent())))
                }

                is Either.Failure -> {
                    // The failure carries its own dialog content, which is shown as-is in the
                    // error screen.
                    val error = response.value
                    ErrorReporter.reportError(logger, error)
                    emitLoadingState()
                    emitEvent(ErrorScreen(error.dialogContent))
                }
            }
        } catch (ex: Exception) {
            // Any exception ends with a dialog using error code 905.
            val unknownError = UnknownError(ex, 905, DialogContent.Error(errorCode = 905))
            // The original exception is reported, not the UnknownError that wraps it for the
            // dialog.
            ErrorReporter.reportError(logger, ex)
            emitLoadingState()
            emitEvent(ErrorScreen(unknownError.dialogContent))
        }
    }
}
