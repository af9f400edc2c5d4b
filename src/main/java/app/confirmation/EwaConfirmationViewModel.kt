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
import app.coordinator.StateHolder
import app.coordinator.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.suspend.LocationRepository
import logfactory.loggerOf
import logging.LogTag
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.PayRepository
import app.ui3.ErrorReporter
import braze.BrazeUserUpdater
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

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

    /**
     * Submission starts only when loading turns true. A change to false does nothing here.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            viewModelScope.launch(dispatcher) {
                submitSwipeConfirmation()
            }
        }
    }

    override fun createStateHolder(): StateHolder {
        val input = getInput() as EwaConfirmationInput
        return EwaConfirmationStateHolder(
            nextPayDay = input.nextPayDay,
            isUsingBackupBalance = input.isUsingBackupBalance,
            signature = null,
            amountInCents = input.amount * 100
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as EwaConfirmationStateHolder
        val input = getInput() as EwaConfirmationInput
        // A blank pay day shows a resource string instead of a formatted date.
        val nextPayDay = if (input.nextPayDay.isBlank()) {
            StringOrResValue.ResValue(2131887415)
        } else {
            // Falls back to today's date when the pay day cannot be formatted
            val formattedDate = try {
                val accessor = DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(input.nextPayDay)
                val formatter = DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
                if (accessor.isSupported(ChronoField.SECOND_OF_MINUTE)) {
                    LocalDateTime.from(accessor).format(formatter)
                } else {
                    LocalDate.from(accessor).format(formatter)
                }
            } catch (e: IllegalArgumentException) {
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy"))
            }
            StringOrResValue.StringValue(formattedDate)
        }
        return EwaConfirmationViewState(
            isOverlayLoading = false,
            isPrimaryEnabled = true,
            isUsingBackupBalance = holder.isUsingBackupBalance,
            purchaseAmount = input.amount.toDouble(),
            nextPayDay = nextPayDay
        )
    }

    private suspend fun submitSwipeConfirmation() {
        analytics.trackEvent("ewa:advance|confirmation:submit.swipe")
        val holder = createStateHolderOrNull() as EwaConfirmationStateHolder
        // A backup-balance advance stops here with an error dialog, before the loading overlay is
        // shown and before any passcode prompt.
        if (holder.isUsingBackupBalance) {
            dispatchAction(ShowErrorDialog)
            return
        }
        _viewState.emit(
            (viewState.value as EwaConfirmationViewState).copy(
                isOverlayLoading = true
            )
        )
        // The advance is submitted only after the passcode succeeds. On failure, onPasscodeFailed
        // runs instead and no advance request is made.
        passcodeVerificationHandler.verifyPasscode(
            { onPasscodeFailed(it) },
            { submitAdvance() }
        )
    }

    private suspend fun onPasscodeFailed(failure: PasscodeFailure) {
        sendEvent { failure }
        _viewState.emit(
            (viewState.value as EwaConfirmationViewState).copy(
                isPrimaryEnabled = false
            )
        )
    }

    private suspend fun submitAdvance() {
        val location = locationRepository.getLocation().id
        val holder = createStateHolderOrNull() as EwaConfirmationStateHolder

        // A zero or negative amount never reaches the service. The overlay is cleared first so the
        // error dialog is not covered.
        if (holder.amountInCents <= 0) {
            _viewState.emit(
                (viewState.value as EwaConfirmationViewState).copy(
                    isOverlayLoading = false
                )
            )
            sendEffect(
                ErrorAction(
                    DialogContent.Error(message = StringOrResValue.ResValue(2131886875))
                )
            )
            return
        }

        _viewState.emit(
            (viewState.value as EwaConfirmationViewState).copy(
                isOverlayLoading = true
            )
        )
        // One tag is shared by both the Failure path and the exception path, so their logs group
        // together.
        val logTag = LogTag()
        try {
            // The service receives the amount in cents, plus the location id and the holder's
            // signature.
            when (val result = payRepository.service.advance(holder.amountInCents, location, holder.signature)) {
                is Success -> {
                    _viewState.emit(
                        (viewState.value as EwaConfirmationViewState).copy(
                            isOverlayLoading = false
                        )
                    )
                    brazeTracker.logPayRequestedAdvance("amount" to holder.amountInCents)
                    sendEffect(
                        DetailsAction(
                            EwaConfirmationOutput.AdvanceConfirmed(
                                advanceTotal = holder.amountInCents / 100,
                                payoutStatus = result.data
                            )
                        )
                    )
                }
                is Failure -> {
                    // Service failures are reported and show their own dialog content. Thrown
                    // exceptions go to the catch below instead.
                    ErrorReporter.reportError(loggerOf(logTag), result.error)
                    _viewState.emit(
                        (viewState.value as EwaConfirmationViewState).copy(
                            isOverlayLoading = false
                        )
                    )
                    sendEffect(ErrorAction(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are shown as a generic error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            loggerOf(logTag).logWithThrowable(e)
            _viewState.emit(
                (viewState.value as EwaConfirmationViewState).copy(
                    isOverlayLoading = false
                )
            )
            sendEffect(ErrorAction(error.dialogContent))
        }
    }

    /**
     * The action runs in viewModelScope on the injected dispatcher, so it is cancelled when the
     * ViewModel is cleared.
     */
    fun dispatchAction(action: ViewEffect) {
        viewModelScope.launch(dispatcher) {
            handleAction(action)
        }
    }
}
