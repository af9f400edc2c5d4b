package com.alleria.wallet.directdeposit.impl.emailentry

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.safeApiCall
import com.alleria.wallet.directdeposit.impl.R
import repository.LocationRepository
import repository.WalletAccountRepository
import validation.isEmailValid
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
) : BaseViewModel<DirectDepositEmailEntryInput, DirectDepositEmailEntryStateHolder, DirectDepositEmailEntryViewState>(
    savedStateHandle,
) {
    init {
        initialize()
    }

    override fun createStateHolder(): DirectDepositEmailEntryStateHolder =
        DirectDepositEmailEntryStateHolder(
            payrollEmail = "",
            amountEntered = input.depositAmount,
            percentSelected = input.depositPercent,
            isNoLocationFlow = input.isNoLocationFlow,
        )

    override fun createViewState(stateHolder: DirectDepositEmailEntryStateHolder): DirectDepositEmailEntryViewState =
        DirectDepositEmailEntryViewState(
            payrollEmail = stateHolder.payrollEmail,
            subtitleStringRes = input.subtitleStringRes,
            isLoading = false,
        )

    fun handleAction(action: UiAction) {
        // Each action runs in its own coroutine on the injected dispatcher, so ContinueSubmission
        // raised from within a handler starts a separate submission coroutine.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleSubmitClick -> handleSubmitClick(action)
                ContinueSubmission -> submitIfEmailValid()
                else -> Unit
            }
        }
    }

    private suspend fun submitIfEmailValid() {
        val stateHolder = getStateHolder()
        // An invalid address submits nothing and emits no event.
        if (stateHolder.payrollEmail.isEmailValid()) {
            requestDirectDeposit(stateHolder.payrollEmail)
        }
    }

    private suspend fun handleSubmitClick(action: HandleSubmitClick) {
        updateViewState {
            copy(
                payrollEmail = action.email,
                isLoading = true,
            )
        }
        updateState { it.copy(payrollEmail = action.email) }
        // Read back after the update so the flow flag and amounts come from the state holder, not
        // the click.
        val state = getStateHolder()
        if (state.isNoLocationFlow) {
            // The no-location flow skips the duplicate-form lookup and goes straight to
            // submission.
            handleAction(ContinueSubmission)
            return
        }
        val locationId = locationRepository.getSelectedLocation().id
        safeApiCall(
            onSuccess = { latestForm ->
                updateViewState {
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
                    // timeCreated must parse as an ISO-8601 instant. It is shown as a full weekday
                    // and date in the device's time zone.
                    val dateString = Instant.parse(latestForm.timeCreated)
                        .atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))
                    val subtitle: StringOrResValue =
                        StringOrResValue.ResValue(arrayOf(dateString), R.string.direct_deposit_redundancy_subtitle)
                    // A blank address is treated as absent and selects the question text instead.
                    val email = latestForm.emailSentTo?.takeIf { it.isNotBlank() }
                    val text: StringOrResValue =
                        email?.let {
                            StringOrResValue.ResValue(arrayOf(it), R.string.direct_deposit_redundancy_email)
                        } ?: StringOrResValue.ResValue(
                            R.string.direct_deposit_redundancy_email_question,
                        )
                    // A different address on the latest form means this is not a repeat, so it
                    // submits. A null address or the same address shows the alert. A blank
                    // non-null address still counts as different unless the entered email matches
                    // it.
                    if (latestForm.emailSentTo != null && latestForm.emailSentTo != state.payrollEmail) {
                        handleAction(ContinueSubmission)
                    } else {
                        emitEvent(OnShowRedundancyAlert(subtitle, text))
                    }
                }
            },
            onFailure = {
                updateViewState {
                    // A failed lookup does not block the user. Loading is cleared and submission
                    // proceeds.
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
        updateViewState {
            copy(
                isLoading = true,
            )
        }
        val state = getStateHolder()
        val locationId = locationRepository.getSelectedLocation().id
        safeApiCall(
            onSuccess = { response ->
                analytics.trackEvent(
                    "submit_direct_deposit_form",
                    !state.isNoLocationFlow,
                )
                response?.let {
                    // A null response emits no output event.
                    emitEvent(
                        OutputEffect(
                            DirectDepositEmailEntryOutput.FileSubmitted(it),
                        ),
                    )
                }
            },
            onFailure = {
                emitEvent(ShowErrorDialog(it.dialogContent()))
            },
        ) {
            // The location id is sent as null in the no-location flow, even though it was fetched
            // above.
            walletAccountRepository.submitDirectDepositForm(
                depositAmount = state.amountEntered,
                depositPercent = state.percentSelected,
                locationId = if (state.isNoLocationFlow) null else locationId,
                emailOverride = email,
            )
        }
    }
}
