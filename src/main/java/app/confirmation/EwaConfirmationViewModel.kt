/*
 * Drives a pay-advance confirmation screen. It turns the screen input into a state holder with the
 * amount in cents and into a view state with a formatted pay-back date. A swipe shows the overlay
 * and asks for the signature. Once the signature arrives, it is stored in the holder and passcode
 * verification decides whether submitAdvance runs. submitAdvance checks the amount, requests the
 * payout with the location id and signature, and ends each result branch by clearing the overlay
 * and emitting either an output or an error dialog.
 */
package app.confirmation

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import app.coordinator.StateHolder
import app.coordinator.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.suspend.LocationRepository
import app.model.UnknownError
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.PayRepository
import app.ui3.ErrorReporter
import braze.BrazeUserUpdater
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.DateTimeException
import java.time.temporal.ChronoField

/**
 * Calls to the PasscodeVerificationHandler interface are delegated to the injected handler, and
 * onSignatureCaptured also calls that same instance directly.
 */
class EwaConfirmationViewModel(
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    private val brazeTracker: BrazeUserUpdater,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
) : BaseViewModel(savedStateHandle),
    PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        // The cast is unchecked, so any other input type throws ClassCastException. An input
        // amount of 150 becomes 15000 cents. The signature starts as null and is only filled in by
        // onSignatureCaptured.
        val confirmationInput = input as EwaConfirmationInput
        return EwaConfirmationStateHolder(
            nextPayDay = confirmationInput.nextPayDay,
            isUsingBackupBalance = confirmationInput.isUsingBackupBalance,
            signature = null,
            amountInCents = confirmationInput.amount * 100
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as EwaConfirmationStateHolder
        val confirmationInput = input as EwaConfirmationInput
        // A blank pay day shows a fixed string resource instead of a date.
        val nextPayDay = if (confirmationInput.nextPayDay.isBlank()) {
            StringOrResValue.ResValue(2131887415)
        } else {
            // Falls back to today's date when the pay day cannot be formatted
            val formattedDate = try {
                // Only a strict year-month-day string parses. Any other shape throws
                // DateTimeParseException, a DateTimeException, which the catch below handles.
                val accessor = DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(confirmationInput.nextPayDay)
                // The output has a short weekday, a short month, an unpadded day and a four-digit
                // year, in the default locale.
                val formatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
                if (accessor.isSupported(ChronoField.SECOND_OF_MINUTE)) {
                    LocalDateTime.from(accessor).format(formatter)
                } else {
                    LocalDate.from(accessor).format(formatter)
                }
            } catch (e: DateTimeException) {
                // Uses the same output pattern, so the screen shows today's date instead of
                // failing.
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy"))
            }
            StringOrResValue.StringValue(formattedDate)
        }
        return EwaConfirmationViewState(
            isLoading = false,
            isOverlayLoading = false,
            isUsingBackupBalance = holder.isUsingBackupBalance,
            amount = confirmationInput.amount.toDouble(),
            payBackDate = nextPayDay
        )
    }

    /**
     * Reads the holder fresh on each call, so values written by updateStateHolder are seen.
     */
    private suspend fun holder(): EwaConfirmationStateHolder = getStateHolder() as EwaConfirmationStateHolder

    /**
     * copy leaves every other view-state field unchanged.
     */
    private suspend fun setOverlayLoading(isOverlayLoading: Boolean) =
        updateViewState { (it as EwaConfirmationViewState).copy(isOverlayLoading = isOverlayLoading) }

    fun handleAction(action: ConfirmationAction) {
        // Each action runs in its own coroutine on the injected dispatcher. This method does not
        // queue one action behind another.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is SwipeConfirmed -> submitSwipeConfirmation()
                is SignatureCaptured -> onSignatureCaptured(action.signature)
                // The overlay is already cleared when an error dialog shows; dismissing it leaves
                // the screen as it is, so the user can swipe again.
                is ErrorDialogDismissed -> Unit
                is BackClicked -> emitEvent(SendOutput(EwaConfirmationOutput.BackClicked))
                is CloseClicked -> emitEvent(SendOutput(EwaConfirmationOutput.CloseClicked))
            }
        }
    }

    /** The swipe asks the fragment for the signature drawn earlier in the flow. */
    suspend fun submitSwipeConfirmation() {
        analytics.trackEvent("ewa:advance|confirmation:submit.swipe")
        setOverlayLoading(true)
        // The reply comes back as a SignatureCaptured action, which handleAction routes to
        // onSignatureCaptured.
        emitEvent(CaptureSignature)
    }

    /**
     * The advance is submitted only after the passcode succeeds. On failure no advance request is
     * made and the overlay is cleared.
     */
    internal suspend fun onSignatureCaptured(signature: String?) {
        // The signature must be stored before verification, because submitAdvance reads it from
        // the holder and not from this parameter.
        updateStateHolder { (it as EwaConfirmationStateHolder).copy(signature = signature) }
        passcodeVerificationHandler.handleResults(
            onSuccess = { submitAdvance() },
            onFailure = { setOverlayLoading(false) }
        )
    }

    suspend fun submitAdvance() {
        val location = locationRepository.getLocation().id
        val holder = holder()

        // A zero or negative amount, for example an input of 0 giving 0 cents, shows an error
        // dialog and makes no payout request.
        if (holder.amountInCents <= 0) {
            setOverlayLoading(false)
            emitEvent(
                ShowErrorDialog(
                    DialogContent.Error(message = StringOrResValue.ResValue(2131886875))
                )
            )
            return
        }

        // The overlay is normally already on from the swipe; this keeps it on during the request.
        setOverlayLoading(true)
        try {
            // A null signature is sent as an empty string.
            when (val result = payRepository.requestPayout(holder.amountInCents, location, holder.signature.orEmpty())) {
                is Either.Success -> {
                    setOverlayLoading(false)
                    brazeTracker.logPayRequestedAdvance("amount" to holder.amountInCents)
                    emitEvent(
                        SendOutput(
                            EwaConfirmationOutput.AdvanceConfirmed(
                                advanceTotal = holder.amountInCents / 100,
                                payoutStatus = result.value
                            )
                        )
                    )
                }
                is Either.Failure -> {
                    // Reports the failure, clears the overlay, then shows the dialog content
                    // carried by the error itself.
                    ErrorReporter.reportError(logger, result.value)
                    setOverlayLoading(false)
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // The original exception is reported, while the user sees the dialog built from the
            // generic error.
            ErrorReporter.reportError(logger, e)
            setOverlayLoading(false)
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
}
