/*
 * Drives a screen where the user enters a payroll email to submit a direct deposit form. The state
 * holder keeps the email along with the amount and percent from the screen input, and the view
 * state mirrors the email plus a loading flag. A submit click stores the email and, outside the
 * no-location flow, fetches the latest form for the current location to look for a likely
 * duplicate. It then either shows a dialog or moves on to ContinueSubmission, which checks the
 * email pattern, submits the form and emits the result or an error dialog as an effect.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import android.util.Patterns
import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.model.ApiError
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.directdeposit.impl.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class DirectDepositEmailEntryViewModel(
    private val locationRepository: LocationRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    savedStateHandle,
) {
    init {
        initialize()
    }

    /**
     * Casts the base input on every read, so a screen started with any other input type fails with
     * a ClassCastException.
     */
    private val screenInput: DirectDepositEmailEntryInput
        get() = input as DirectDepositEmailEntryInput

    /**
     * The email starts empty; the amount, percent and flow flag are fixed from the screen input
     * and are later compared against the latest form.
     */
    override fun createStateHolder(): DirectDepositEmailEntryStateHolder =
        DirectDepositEmailEntryStateHolder(
            payrollEmail = "",
            amountEntered = screenInput.depositAmount,
            percentSelected = screenInput.depositPercent,
            isNoLocationFlow = screenInput.isNoLocationFlow,
        )

    /**
     * The first view state always starts with loading off.
     */
    override fun createViewState(stateHolder: StateHolder): DirectDepositEmailEntryViewState =
        DirectDepositEmailEntryViewState(
            payrollEmail = (stateHolder as DirectDepositEmailEntryStateHolder).payrollEmail,
            subtitleStringRes = screenInput.subtitleStringRes,
            isLoading = false,
        )

    /**
     * Each action runs in its own coroutine on the injected dispatcher. The handleAction calls
     * below therefore start a new coroutine rather than running inline.
     */
    fun handleAction(action: DirectDepositEmailEntryAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleSubmitClick -> handleSubmitClick(action)
                ContinueSubmission -> submitIfEmailValid()
                // Sending the same form again is the user's call in the already-sent dialog.
                ConfirmAlreadySent -> submitIfEmailValid()
            }
        }
    }

    /**
     * An address that fails the pattern sends no request and shows no error; the flow only clears
     * the loading flag.
     */
    private suspend fun submitIfEmailValid() {
        val stateHolder = holder()
        if (Patterns.EMAIL_ADDRESS.matcher(stateHolder.payrollEmail).matches()) {
            requestDirectDeposit(stateHolder.payrollEmail)
        }
        updateScreenState {
            copy(
                isLoading = false,
            )
        }
    }

    private suspend fun handleSubmitClick(action: HandleSubmitClick) {
        updateScreenState {
            copy(
                payrollEmail = action.email,
                isLoading = true,
            )
        }
        // The email must go into the state holder as well, because submitIfEmailValid reads it
        // from there, not from the view state.
        updateStateHolder { (it as DirectDepositEmailEntryStateHolder).copy(payrollEmail = action.email) }
        // This snapshot, taken after the update, supplies the amounts and email for the duplicate
        // check below.
        val state = holder()
        if (state.isNoLocationFlow) {
            handleAction(ContinueSubmission)
            return
        }
        // The location is looked up only here, after the no-location flow has already returned.
        val locationId = locationRepository.getLocation().id
        safeApiCall(
            onSuccess = { latestForm ->
                updateScreenState {
                    copy(
                        isLoading = false,
                    )
                }
                // Only a recent form with the same amounts counts as a possible duplicate submission
                if (!latestForm.isRecent() ||
                    latestForm.depositAmount != state.amountEntered ||
                    latestForm.depositPercent != state.percentSelected
                ) {
                    handleAction(ContinueSubmission)
                } else {
                    val dateString = Instant.parse(latestForm.timeCreated)
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))
                    val subtitle: StringOrResValue =
                        StringOrResValue.ResValue(arrayOf(dateString), R.string.direct_deposit_redundancy_subtitle)
                    // A blank address is treated like a missing one, so the dialog asks a question
                    // instead of naming an address.
                    val email = latestForm.emailSentTo?.takeIf { it.isNotBlank() }
                    val text: StringOrResValue =
                        email?.let {
                            StringOrResValue.ResValue(arrayOf(it), R.string.direct_deposit_redundancy_email)
                        } ?: StringOrResValue.ResValue(
                            R.string.direct_deposit_redundancy_email_question,
                        )
                    // A stored address that differs from the entered one skips the dialog. A null
                    // one always reaches the dialog.
                    if (latestForm.emailSentTo != null && latestForm.emailSentTo != state.payrollEmail) {
                        handleAction(ContinueSubmission)
                    } else {
                        emitEvent(DialogEffect(subtitle, text))
                    }
                }
            },
            onFailure = {
                updateScreenState {
                    copy(
                        isLoading = false,
                    )
                }
                handleAction(ContinueSubmission)
            },
        ) {
            walletAccountRepository.getLatestDirectDepositForm(locationId)
        }
    }

    private suspend fun requestDirectDeposit(email: String) {
        updateScreenState {
            copy(
                isLoading = true,
            )
        }
        val state = holder()
        // The location is fetched here even in the no-location flow, but its id is then replaced
        // by null in the request.
        val locationId = locationRepository.getLocation().id
        safeApiCall(
            onSuccess = { response ->
                analytics.trackLocationEvent(
                    "submit_direct_deposit_form",
                    !state.isNoLocationFlow,
                )
                response?.let {
                    emitEvent(
                        OutputEffect(
                            DirectDepositEmailEntryOutput.FileSubmitted(it),
                        ),
                    )
                }
            },
            onFailure = {
                emitEvent(ShowErrorDialog(it.dialogContent))
            },
        ) {
            walletAccountRepository.submitDirectDepositForm(
                depositAmount = state.amountEntered,
                depositPercent = state.percentSelected,
                locationId = if (state.isNoLocationFlow) null else locationId,
                emailOverride = email,
            )
        }
    }

    /** Runs [call]; a success goes to [onSuccess], an API error to [onFailure]. */
    private suspend fun <T> safeApiCall(
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (ApiError) -> Unit,
        call: suspend () -> Either<T, ApiError>,
    ) {
        // The when covers only Success and Failure. Any other outcome of call, such as a thrown
        // exception, is left to the caller.
        when (val result = call()) {
            is Either.Success -> onSuccess(result.value)
            is Either.Failure -> onFailure(result.value)
        }
    }

    /**
     * Like screenInput, this casts without checking and fails if the base class holds another
     * state type.
     */
    private suspend fun holder(): DirectDepositEmailEntryStateHolder =
        getStateHolder() as DirectDepositEmailEntryStateHolder

    private suspend fun updateScreenState(
        transform: DirectDepositEmailEntryViewState.() -> DirectDepositEmailEntryViewState,
    ) = updateViewState { (it as DirectDepositEmailEntryViewState).transform() }
}
