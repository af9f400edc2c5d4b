package app.branch.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.model.safeApiCall
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import app.preauth.PayRepository
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput.FileSubmitted
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput.NavigateToEmailEntry
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput.NavigateToPercentSelection
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DirectDepositShareViewModel(
    private val walletAccountRepository: WalletAccountRepository,
    private val payRepository: PayRepository,
    private val analyticsTracker: EventTracker,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<DirectDepositShareInput, DirectDepositShareStateHolder, DirectDepositShareViewState, DirectDepositShareEvent, DirectDepositShareEffect>(
    savedStateHandle
) {
    override fun createStateHolder(): DirectDepositShareStateHolder =
        DirectDepositShareStateHolder(
            isMinor = input.isMinor,
            isNoLocationFlow = input.isNoLocationFlow,
            hasPayrollIntegration = input.hasPayrollIntegration,
            hasAchInfo = input.hasAchInfo
        )

    override fun createViewState(stateHolder: DirectDepositShareStateHolder): DirectDepositShareViewState {
        val (title, buttonText) = when {
            // The submission-only flow uses fixed title and button text; otherwise the button text
            // comes from the input.
            stateHolder.isSimplifiedFlowForSubmissionOnly -> {
                2131887587 to 2131887834
            }

            else -> {
                2131887778 to input.buttonResId
            }
        }
        return DirectDepositShareViewState(
            title = title,
            buttonText = buttonText,
            showProgress = false,
            showButton = true,
            dialogContent = null,
            updatedPayroll = false,
            validateAndSubmitForm = false
        )
    }

    init {
        initialize()
    }

    /**
     * Only the start of loading triggers the status check; false is ignored.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            sendAction(InitializeAction)
        }
    }

    fun sendAction(action: DirectDepositShareAction) {
        // Each action runs in its own coroutine on dispatcher, so an action sent from inside a
        // handler does not wait for that handler to finish.
        viewModelScope.launch(dispatcher) {
            when (action) {
                InitializeAction -> loadDirectDepositStatus()
                is LoadFormAction, RefreshFormAction -> generateForm()
                SubmitFormAction -> submitForm()
                else -> Unit
            }
        }
    }

    // Shows the existing direct deposit dialog when the active deposit already matches the selection,
    // otherwise continues with loading the form.
    suspend fun loadDirectDepositStatus() {
        updateViewState { copy(showProgress = true) }
        // This snapshot supplies the amount and percentage for the comparison, while the
        // simplified-flow check below rereads the state holder after the request returns.
        val stateHolder = getStateHolder()
        safeApiCall(
            call = {
                walletAccountRepository.getDirectDepositStatus(locationRepository.getLocation().code)
            },
            onSuccess = { status ->
                val amountMatches = stateHolder.amount == status.amount
                val percentageMatches = stateHolder.percentage == status.percentage
                if (status.isActive() && amountMatches && percentageMatches &&
                    !getStateHolder().isSimplifiedFlowForSubmissionOnly
                ) {
                    updateViewState { copy(showProgress = false) }
                    // createdAt must be an ISO-8601 instant for Instant.parse; it is shown in the
                    // device's time zone as weekday, abbreviated month, day and year.
                    val title = StringOrResValue.ResValue(
                        arrayOf(
                            Instant.parse(status.createdAt)
                                .atZone(ZoneId.systemDefault())
                                .format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))
                        ),
                        2131886680
                    )
                    // A null or blank employer name falls back to the message without an employer;
                    // if formatEmployerName yields null, an empty string is inserted instead.
                    val message = status.employerName
                        ?.takeUnless { it.isBlank() }
                        ?.let { employerName ->
                            StringOrResValue.ResValue(
                                2131886681,
                                listOf(
                                    DirectDepositCoordinatorActivity.formatEmployerName(employerName)
                                        ?: StringOrResValue.StringValue("")
                                )
                            )
                        }
                        ?: StringOrResValue.ResValue(2131886682)
                    sendEffect(ShowExistingDirectDepositDialog(title, message))
                } else {
                    // A mismatching or inactive deposit and a failed status request both lead to
                    // the form, so the status check never blocks form loading.
                    sendAction(LoadFormAction())
                }
            },
            onFailure = {
                sendAction(LoadFormAction())
            }
        )
    }

    suspend fun generateForm() {
        val locationCode = locationRepository.getLocation().code
        val stateHolder = getStateHolder()
        // With no template file the form is never generated: this returns before any request,
        // leaving the view state and effects untouched.
        val templateFile = stateHolder.templateFile ?: return
        safeApiCall(
            call = {
                // Form and organization settings are loaded in parallel
                coroutineScope {
                    // Both requests run inside one coroutineScope, so if either throws, the other
                    // is cancelled and safeApiCall sees a single failure instead of a half-loaded
                    // result.
                    val generatedFile = async {
                        payRepository.generateDirectDepositForm(templateFile, stateHolder, locationCode)
                    }
                    val organizationSettings = async { payRepository.getOrganizationSettings() }
                    generatedFile.await() to organizationSettings.await()
                }
            },
            onSuccess = { (file, settings) ->
                analyticsTracker.trackEvent("generate_direct_deposit_form", !stateHolder.isNoLocationFlow)
                updateStateHolder { copy(generatedFile = file, organizationSettings = settings) }
                updateViewState {
                    copy(
                        showButton = false,
                        dialogContent = file,
                        updatedPayroll = !settings.payrollDepositEnabled
                    )
                }
            },
            onFailure = { error ->
                updateViewState { copy(showButton = false) }
                sendEffect(ShowErrorDialog(error.dialogContent))
            }
        )
    }

    suspend fun navigateToPercentSelection() {
        val stateHolder = getStateHolder()
        sendEffect(NavigateToOutput(NavigateToPercentSelection(stateHolder.percentage)))
    }

    /**
     * Payroll integration is checked first. Without it, ACH info in a location flow submits
     * directly; otherwise the user either goes to email entry or the view is asked to validate and
     * submit.
     */
    suspend fun onButtonClicked() {
        val stateHolder = getStateHolder()
        if (stateHolder.hasPayrollIntegration) {
            if (stateHolder.hasAchInfo) {
                sendAction(LoadFormAction())
            } else {
                navigateToEmailEntry()
            }
        } else if (stateHolder.hasAchInfo && !stateHolder.isNoLocationFlow) {
            sendAction(SubmitFormAction)
        } else if (!stateHolder.canSignAndSubmit) {
            navigateToEmailEntry()
        } else {
            updateViewState { copy(validateAndSubmitForm = true) }
        }
    }

    suspend fun updateSignature(event: SignatureUpdated) {
        // The signature is stored before the request, so it stays in the state holder even if the
        // update fails.
        updateStateHolder { copy(signature = event.signature) }
        safeApiCall(
            call = {
                walletAccountRepository.updateSignature(UpdateSignatureRequest(event.signature))
            },
            onSuccess = {
                sendAction(RefreshFormAction)
            },
            onFailure = { error ->
                updateViewState { copy(showButton = false) }
                sendEffect(ShowErrorDialog(error.dialogContent))
            }
        )
    }

    suspend fun selectDepositAmount(event: DepositAmountSelected) {
        updateViewState { copy(showButton = true) }
        if (event.amount != null) {
            // Amount and percentage are mutually exclusive: a non-null amount wins; otherwise the
            // percentage is taken as given, even when null.
            updateStateHolder { copy(amount = event.amount, percentage = null) }
        } else {
            updateStateHolder { copy(percentage = event.percentage, amount = null) }
        }
        sendAction(RefreshFormAction)
    }

    suspend fun shareForm() {
        // Nothing is shared until a form has been generated.
        val generatedFile = getStateHolder().generatedFile
        if (generatedFile != null) {
            sendEffect(ShareFile(generatedFile))
        }
    }

    suspend fun submitForm() {
        val locationCode = locationRepository.getLocation().code
        updateViewState { copy(showProgress = true) }
        val stateHolder = getStateHolder()
        safeApiCall(
            call = {
                walletAccountRepository.submitDirectDepositForm(
                    stateHolder.percentage,
                    stateHolder.amount,
                    if (stateHolder.isNoLocationFlow) null else locationCode,
                    null
                )
            },
            onSuccess = { fileName ->
                analyticsTracker.trackEvent("submit_direct_deposit_form", !stateHolder.isNoLocationFlow)
                if (fileName != null) {
                    // A null file name means no navigation; progress is hidden either way.
                    sendEffect(NavigateToOutput(FileSubmitted(fileName)))
                }
                updateViewState { copy(showProgress = false) }
            },
            onFailure = { error ->
                updateViewState { copy(showProgress = false) }
                sendEffect(ShowErrorDialog(error.dialogContent))
            }
        )
    }

    suspend fun navigateToEmailEntry() {
        val stateHolder = getStateHolder()
        val subtitle = if (stateHolder.isMinor) 2131886684 else 2131886685
        sendEffect(
            NavigateToOutput(NavigateToEmailEntry(stateHolder.amount, stateHolder.percentage, subtitle))
        )
    }
}
