package ewa.advance.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.CoordinatorViewState
import app.diagnostics.NonFatalLogger
import app.format.formatToMonthDay
import app.location.LocationRepository
import app.logging.LoggerTagDelegate
import app.logging.Loggers
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PayRepository
import app.ui2.AdvanceLimits
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorStateHolder
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.signature.api.SignatureInput
import delegates.LoggerDelegates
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
) : BaseViewModel<
        PayAdvanceCoordinatorInput,
        PayAdvanceCoordinatorStateHolder,
        CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override val shouldRestoreState: Boolean = true

    override fun onStarted(isFirstStart: Boolean) {
        // Funds load only on the first start, so later starts do not resend navigation events.
        if (isFirstStart) {
            onEvent(LoadFunds)
        }
    }

    override fun createStateHolder(): PayAdvanceCoordinatorStateHolder =
        PayAdvanceCoordinatorStateHolder(
            advanceLimit = input.advanceLimit,
            nextPayDay = input.nextPayDay
        )

    /**
     * The content stays hidden behind the overlay until emitLoadingState runs.
     */
    override fun createViewState(stateHolder: PayAdvanceCoordinatorStateHolder): CoordinatorViewState =
        CoordinatorViewState(isContentVisible = false, isOverlayVisible = true)

    /**
     * Handles the given event on the view model scope.
     */
    fun onEvent(event: PayAdvanceCoordinatorEvent) {
        // Each event runs in its own coroutine on the injected dispatcher, so two events sent back
        // to back are not guaranteed to finish in order.
        viewModelScope.launch(coroutineDataSource) {
            when (event) {
                is MonetaryInputResult -> handleInput(event)
                is ConfirmationOutput -> handleConfirmationOutput(event)
                is LoadFunds -> loadAvailableFunds()
                is AdvanceSucceeded -> showAdvanceSuccess(event.nextPayDay)
            }
        }
    }

    /**
     * Stores the chosen amount and submits the advance.
     */
    private suspend fun handleInput(result: MonetaryInputResult) {
        // The chosen amount is stored first so the state holder keeps it while the advance is
        // submitted.
        updateStateHolder { copy(requestValue = result.amount) }
        submitAdvance()
    }

    /**
     * Builds content for advance signature.
     */
    private suspend fun buildConfirmationContent(): StringOrResValue {
        // This when has no else branch, so adding an AdvancePromptType value will not compile
        // until it gets a resource here.
        val resourceId = when (getStateHolder().signatureTermsType) {
            AdvancePromptType.ADVANCE_1099 -> 2131887800
            AdvancePromptType.BUSINESS_DEDUCTION -> 2131887801
            AdvancePromptType.DEFAULT -> 2131887802
        }
        // The default terms take three extra strings, and the other terms types take two.
        return if (getStateHolder().signatureTermsType == AdvancePromptType.DEFAULT) {
            StringOrResValue.ResValue(
                2131887802,
                extraStrings = listOf(
                    StringOrResValue.ResValue(2131886255),
                    StringOrResValue.ResValue(2131887865),
                    StringOrResValue.ResValue(2131886366)
                )
            )
        } else {
            StringOrResValue.ResValue(
                resourceId,
                extraStrings = listOf(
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
                // Only PENDING gets the pending screen; every other payout status is treated as
                // success.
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
                    sendEvent(
                        ConfettiScreen(
                            confettiSuccessScreenState,
                            confirmationState.nextPayDay,
                            "ewa:advance|pending:pageview"
                        )
                    )
                } else {
                    // This goes back through onEvent, so the success screen is shown from a new
                    // coroutine rather than inline.
                    onEvent(AdvanceSucceeded(confirmationState.nextPayDay))
                }
            }

            is EwaConfirmationOutput.BackClicked -> {
                // Backup balance skips the amount input, so there is no amount screen to go back
                // to and the flow exits.
                if (getStateHolder().isUsingBackupBalance) {
                    sendEvent(ExitFlow)
                } else {
                    sendEvent(BackToMonetaryInput)
                }
            }

            is EwaConfirmationOutput.CloseClicked -> {
                // Close advance flow
                sendEvent(ExitFlow)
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
        val isBackupBalance = locationSettings.isBackupBalance()
        // Without backup balance the request starts at 1 until the user picks an amount; with
        // backup balance the whole advance limit is requested.
        val availableAmount = if (!isBackupBalance) {
            1
        } else {
            getStateHolder().advanceLimit.toInt()
        }
        updateStateHolder {
            copy(
                requestValue = availableAmount,
                isUsingBackupBalance = isBackupBalance,
                advanceType = locationSettings.advanceType
            )
        }

        // Backup balance goes straight to the confirmation in a loading state; otherwise the user
        // first chooses an amount.
        if (isBackupBalance) {
            updateLoading(isLoading = true)
        } else {
            showMonetaryInput()
        }

        // Both branches end with the content shown and the overlay hidden.
        emitLoadingState()
    }

    /**
     * Shows the success screen for the given next pay day.
     */
    private suspend fun showAdvanceSuccess(nextPayDay: Int) {
        val date = nextPayDay.formatToMonthDay()
        // With backup balance the date is the subtitle's own argument. Otherwise it is the first
        // of two extra strings, and there is no body.
        val (titleResource, subtitleResource, bodyResource) = if (getStateHolder().isUsingBackupBalance) {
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
                    extraStrings = listOf(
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
        sendEvent(
            ConfettiScreen(
                screenState,
                nextPayDay,
                "ewa:advance|success:pageview"
            )
        )
    }

    /**
     * Opens the amount input with the current advance limit.
     */
    private suspend fun showMonetaryInput() {
        val monetaryInput = MonetaryInputPadInput.Default(
            false,
            false,
            StringOrResValue.ResValue(
                2131886872,
                AdvanceLimits.maxAmount(getStateHolder().isUsingBackupBalance, true)
            ),
            getStateHolder().advanceLimit,
            getStateHolder().advanceLimit,
            FundSourceValues()
        )
        sendEvent(MonetaryInputScreen(false, monetaryInput))
    }

    /**
     * Opens the confirmation for the requested amount.
     */
    private suspend fun updateLoading(isLoading: Boolean) {
        val stateHolder = getStateHolder()
        // The confirmation gets the amount stored in requestValue, plus the loading flag the
        // caller passes in.
        val confirmationState =
            ConfirmationState(stateHolder.nextPayDay, stateHolder.requestValue, isLoading)
        sendEvent(confirmationState)
    }

    /**
     * Shows the content and hides the overlay.
     */
    private suspend fun emitLoadingState() {
        updateViewState { CoordinatorViewState(isContentVisible = true, isOverlayVisible = false) }
    }

    /**
     * Called to indicate an unknown value is being emitted from an outbound flow.
     */
    private suspend fun handleUnexpectedOutput() {
        // Unknown outputs are logged and end the flow, so the user is not left on a screen with
        // nothing to do.
        NonFatalLogger.log("Unexpected output", logTag)
        sendEvent(ExitFlow)
    }

    /**
     * Loads the organization settings and continues to the signature screen.
     */
    suspend fun submitAdvance() {
        // The pay day sent to the server is read fresh from preferences, not from the state
        // holder's nextPayDay.
        val nextPayDay = locationRepository.getPreferences().payday
        // The overlay covers the screen during the request, and every path below calls
        // emitLoadingState to hide it again.
        updateViewState { CoordinatorViewState(isContentVisible = false, isOverlayVisible = true) }
        val loggerTag = LoggerTagDelegate()
        try {
            when (val response = payRepository.submit(nextPayDay)) {
                is Success -> {
                    // If the data is not OrganizationSettings, the cast throws and the catch below
                    // shows the generic 905 error instead.
                    val organizationSettings = response.data as OrganizationSettings
                    emitLoadingState()

                    // The 1099 organization flag takes priority over the location's advance type,
                    // so a 1099 organization never gets business-deduction terms.
                    val signatureTermsType = if (organizationSettings.instantPay1099AdvanceOrg) {
                        AdvancePromptType.ADVANCE_1099
                    } else if (getStateHolder().advanceType == "BUSINESS_DEDUCTION") {
                        AdvancePromptType.BUSINESS_DEDUCTION
                    } else {
                        AdvancePromptType.DEFAULT
                    }
                    updateStateHolder { copy(signatureTermsType = signatureTermsType) }
                    // The terms type must be stored before this call, because
                    // buildConfirmationContent reads it back from the state holder.
                    sendEvent(SignatureScreen(SignatureInput(buildConfirmationContent())))
                }

                is Failure -> {
                    // The error is reported before the overlay is hidden and the error dialog is
                    // shown.
                    ErrorReporter.reportError(LoggerDelegates.loggerOf(loggerTag), response.data as ApiError)
                    val error = response.data as ApiError
                    emitLoadingState()
                    sendEvent(ErrorScreen(error.dialogContent))
                }
            }
        } catch (ex: Exception) {
            // Any exception, including one from the cast above, ends with a dialog using error
            // code 905.
            val unknownError = UnknownError(ex, 905, DialogContent.Error(errorCode = 905))
            Loggers.logException(LoggerDelegates.loggerOf(loggerTag), ex)
            emitLoadingState()
            sendEvent(ErrorScreen(unknownError.dialogContent))
        }
    }
}
