/*
 * Drives the direct deposit share screen: it checks the latest deposit form status, then downloads
 * the generated PDF form along with organization settings, and lets the user share it, edit the
 * allocation, submit it or go on to email entry. Commands arrive through sendAction, and each one
 * runs in its own coroutine on the injected dispatcher. Several handlers call sendAction again to
 * chain steps: the status check and amount changes lead to LoadFormAction, and the button can lead
 * to SubmitFileEvent. The state holder keeps lasting data such as the cache directory, signature,
 * generated file and auto-email flag. The view state keeps the loading flags, the PDF and the edit
 * button. generateForm needs InitializeAction to have stored the cache directory first.
 */
package app.branch.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.zip
import app.model.safeApiCall
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import app.preauth.PayRepository
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput.FileSubmitted
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput.NavigateToEmailEntry
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput.NavigateToPercentSelection
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Overrides the state factory hooks and the loading callback, and casts the generic state holder
 * and view state to this screen's own types through the private helpers at the end.
 */
class DirectDepositShareViewModel(
    private val walletAccountRepository: WalletAccountRepository,
    private val payRepository: PayRepository,
    private val analyticsTracker: EventTracker,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(
    savedStateHandle
) {
    /**
     * Casts on every read, so a navigation input of another type throws ClassCastException at
     * first use.
     */
    private val screenInput: DirectDepositShareInput
        get() = input as DirectDepositShareInput

    /**
     * Copies the flow flags and the chosen percent and amount from the input. The cache directory,
     * signature, generated file and auto-email flag are filled in later by loadDirectDepositStatus
     * and generateForm.
     */
    override fun createStateHolder(): DirectDepositShareStateHolder =
        DirectDepositShareStateHolder(
            isMinor = screenInput.isMinor,
            isNoLocationFlow = screenInput.isNoLocationFlow,
            hasPayrollIntegration = screenInput.hasPayrollIntegration,
            hasAchInfo = screenInput.hasAchInfo,
            percentSelected = screenInput.percentSelected,
            amountEntered = screenInput.amountEntered
        )

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // The simplified submission-only flow uses a fixed title and button pair, and every other
        // flow takes its button text from the input.
        val (title, buttonText) = when {
            (stateHolder as DirectDepositShareStateHolder).isSimplifiedFlowForSubmissionOnly -> {
                2131887587 to 2131887834
            }

            else -> {
                2131887778 to screenInput.buttonResId
            }
        }
        // The screen starts with the form spinner on and the status spinner off;
        // loadDirectDepositStatus turns the status spinner on itself.
        return DirectDepositShareViewState(
            viewHeaderResId = title,
            buttonResId = buttonText,
            isLoading = false,
            isFormLoading = true,
            pdfFile = null,
            showEditButton = false,
            showBottomSheet = false
        )
    }

    init {
        initialize()
    }

    /**
     * Only the start of loading triggers the status check; false is ignored. The fragment answers
     * RetrieveDataEvent with InitializeAction (the cache directory and the signature).
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            // The fragment collects effects only once it is started, so the request waits for it.
            viewModelScope.launch(dispatcher) {
                eventFlow.subscriptionCount.first { it > 0 }
                emitEvent(RetrieveDataEvent.INSTANCE)
            }
        }
    }

    /**
     * Because each command gets a new coroutine, a command sent from inside a handler runs apart
     * from the rest of that handler instead of inline. Commands not listed fall through to the
     * else branch and do nothing.
     */
    fun sendAction(action: ShareCommand) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is InitializeAction -> loadDirectDepositStatus(action)
                is LoadFormAction -> generateForm()
                is RefreshFormAction -> selectDepositAmount(action)
                is SubmitFileEvent -> submitForm()
                // Object commands are matched by equality, while the class commands above are
                // matched by type.
                ShareButtonClicked -> onButtonClicked()
                ShareFormClicked -> shareForm()
                EditAllocationClicked -> navigateToPercentSelection()
                ShareBackClicked -> emitEvent(SendOutputAction(DirectDepositShareOutput.BackClicked))
                ShareCloseClicked -> emitEvent(SendOutputAction(DirectDepositShareOutput.CloseClicked))
                else -> Unit
            }
        }
    }

    // Shows the existing direct deposit dialog when the active deposit already matches the selection,
    // otherwise continues with loading the form.
    suspend fun loadDirectDepositStatus(action: InitializeAction) {
        // The cache directory is stored first because generateForm, reached later through
        // LoadFormAction, returns early without it.
        updateShareState { copy(cacheDir = action.cacheDir, signature = action.signature) }
        updateShareView { copy(isLoading = true) }
        // This snapshot is taken before the request, so the amount and percent comparison uses it,
        // while the simplified-flow flag is read again after the call.
        val stateHolder = shareState()
        safeApiCall(
            call = {
                walletAccountRepository.getLatestDirectDepositForm(locationRepository.getLocation().id)
            },
            onSuccess = { status ->
                val amountMatches = stateHolder.amountEntered == status.depositAmount
                val percentageMatches = stateHolder.percentSelected == status.depositPercent
                if (status.isRecent() && amountMatches && percentageMatches &&
                    !shareState().isSimplifiedFlowForSubmissionOnly
                ) {
                    updateShareView { copy(isLoading = false) }
                    // Instant.parse needs an ISO-8601 instant in timeCreated. Any other format
                    // throws DateTimeParseException inside onSuccess. The day is formatted in the
                    // device's time zone.
                    val title = StringOrResValue.ResValue(
                        arrayOf(
                            Instant.parse(status.timeCreated)
                                .atZone(ZoneId.systemDefault())
                                .format(DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy"))
                        ),
                        2131886680
                    )
                    // A null or blank address the form went to falls back to the message without
                    // one.
                    val message = status.emailSentTo
                        ?.takeUnless { it.isBlank() }
                        ?.let { employerName ->
                            StringOrResValue.ResValue(
                                2131886681,
                                listOf(
                                    StringOrResValue.StringValue(employerName)
                                )
                            )
                        }
                        ?: StringOrResValue.ResValue(2131886682)
                    // This branch sends no LoadFormAction, so no form is generated behind the
                    // dialog.
                    emitEvent(ShowAlreadySentDialogEvent(title, message))
                } else {
                    // A mismatching or inactive deposit and a failed status request both lead to
                    // the form, so the status check never blocks form loading. The check's progress
                    // ends here; the form shows its own while it loads.
                    updateShareView { copy(isLoading = false) }
                    sendAction(LoadFormAction())
                }
            },
            onFailure = {
                updateShareView { copy(isLoading = false) }
                sendAction(LoadFormAction())
            }
        )
    }

    suspend fun generateForm() {
        // The location is fetched before the cache check, so it is requested even when the method
        // then returns early.
        val locationCode = locationRepository.getLocation().id
        val stateHolder = shareState()
        // With no cache directory (before InitializeAction) the form is never generated: this
        // returns before any request, leaving the view state and effects untouched.
        val templateFile = stateHolder.cacheDir ?: return
        // Inside coroutineScope, if either request throws, the other is cancelled and the
        // exception leaves the call lambda as a single failure.
        safeApiCall(
            call = {
                // Form and organization settings are loaded in parallel
                coroutineScope {
                    val generatedFile = async {
                        // The form is always written to the same FORM_FILE_NAME path in the cache
                        // directory, so each regeneration overwrites the previous file.
                        walletAccountRepository.downloadAchForm(File(templateFile, FORM_FILE_NAME), stateHolder.percentSelected, stateHolder.amountEntered)
                    }
                    val organizationSettings = async { payRepository.getOrganizationSettings(locationCode) }
                    generatedFile.await().zip(organizationSettings.await())
                }
            },
            onSuccess = { (file, settings) ->
                analyticsTracker.trackLocationEvent("generate_direct_deposit_form", !stateHolder.isNoLocationFlow)
                updateShareState { copy(generatedPdfFormFile = file, orgDDFormAutoEmail = settings.directDepositFormAutoEmail) }
                updateShareView {
                    // The edit button is hidden when the organization requires full direct
                    // deposit, which removes the way to NavigateToPercentSelection from this
                    // screen.
                    copy(
                        isFormLoading = false,
                        pdfFile = file,
                        showEditButton = !settings.requireFullDirectDeposit
                    )
                }
            },
            onFailure = { error ->
                updateShareView { copy(isFormLoading = false) }
                emitEvent(ShowErrorDialogAction(error.dialogContent))
            }
        )
    }

    /**
     * Passes only the current percent, read from the state holder, which may have been changed by
     * RefreshFormAction.
     */
    suspend fun navigateToPercentSelection() {
        val stateHolder = shareState()
        emitEvent(SendOutputAction(NavigateToPercentSelection(stateHolder.percentSelected)))
    }

    /**
     * Checks run in this order. With payroll integration, the form is submitted if ACH info
     * exists, otherwise the user goes to email entry. Without integration, ACH info leads to
     * submission only outside the no-location flow. Otherwise the user goes to email entry, unless
     * the organization auto-emails the form, which opens the bottom sheet instead. Example: no
     * integration, ACH info present, no-location flow and auto-email off ends at email entry.
     */
    suspend fun onButtonClicked() {
        val stateHolder = shareState()
        if (stateHolder.hasPayrollIntegration) {
            if (stateHolder.hasAchInfo) {
                sendAction(SubmitFileEvent())
            } else {
                navigateToEmailEntry()
            }
        } else if (stateHolder.hasAchInfo && !stateHolder.isNoLocationFlow) {
            sendAction(SubmitFileEvent())
        } else if (!stateHolder.orgDDFormAutoEmail) {
            navigateToEmailEntry()
        } else {
            updateShareView { copy(showBottomSheet = true) }
        }
    }

    /**
     * Stores the signature locally before the remote update, so it stays stored even if the update
     * fails. A successful update regenerates the form.
     */
    suspend fun updateSignature(event: InitializeAction) {
        updateShareState { copy(signature = event.signature) }
        safeApiCall(
            call = {
                walletAccountRepository.updateSignature(UpdateSignatureRequest(event.signature))
            },
            onSuccess = {
                sendAction(LoadFormAction())
            },
            onFailure = { error ->
                updateShareView { copy(isFormLoading = false) }
                emitEvent(ShowErrorDialogAction(error.dialogContent))
            }
        )
    }

    suspend fun selectDepositAmount(event: RefreshFormAction) {
        // The form spinner comes on before the state change, so the old PDF shows as loading until
        // the regenerated one arrives.
        updateShareView { copy(isFormLoading = true) }
        if (event.amount != null) {
            // UpdateShareStateAction gets 0 when the event carries an amount and 1 when the amount
            // is null.
            updateStateHolder(UpdateShareStateAction(event, 0) as (StateHolder) -> StateHolder)
        } else {
            updateStateHolder(UpdateShareStateAction(event, 1) as (StateHolder) -> StateHolder)
        }
        // Both state updates finish before this call, so the new coroutine's generateForm reads
        // the updated percent and amount.
        sendAction(LoadFormAction())
    }

    /**
     * Does nothing until generateForm has stored a file in the state holder.
     */
    suspend fun shareForm() {
        val generatedFile = shareState().generatedPdfFormFile
        if (generatedFile != null) {
            emitEvent(ShareFileAction(generatedFile))
        }
    }

    suspend fun submitForm() {
        // The location is fetched even in the no-location flow, where it is then replaced by null
        // in the request.
        val locationCode = locationRepository.getLocation().id
        updateShareView { copy(isLoading = true) }
        val stateHolder = shareState()
        safeApiCall(
            call = {
                walletAccountRepository.submitDirectDepositForm(
                    stateHolder.percentSelected,
                    stateHolder.amountEntered,
                    if (stateHolder.isNoLocationFlow) null else locationCode,
                    null
                )
            },
            onSuccess = { fileName ->
                analyticsTracker.trackLocationEvent("submit_direct_deposit_form", !stateHolder.isNoLocationFlow)
                if (fileName != null) {
                    // When no file name comes back, no output is sent and the screen only stops
                    // loading.
                    emitEvent(SendOutputAction(FileSubmitted(fileName)))
                }
                updateShareView { copy(isLoading = false) }
            },
            onFailure = { error ->
                updateShareView { copy(isLoading = false) }
                emitEvent(ShowErrorDialogAction(error.dialogContent))
            }
        )
    }

    suspend fun navigateToEmailEntry() {
        val stateHolder = shareState()
        // The subtitle resource sent with the amount and percent depends only on the minor flag.
        val subtitle = if (stateHolder.isMinor) 2131886684 else 2131886685
        emitEvent(
            SendOutputAction(NavigateToEmailEntry(stateHolder.amountEntered, stateHolder.percentSelected, subtitle))
        )
    }

    /**
     * Casts the base class's generic state holder, so it throws if a state holder of another type
     * was created.
     */
    private suspend fun shareState(): DirectDepositShareStateHolder =
        getStateHolder() as DirectDepositShareStateHolder

    /**
     * Applies the receiver lambda to the current state holder through updateStateHolder.
     */
    private suspend fun updateShareState(transform: DirectDepositShareStateHolder.() -> DirectDepositShareStateHolder) =
        updateStateHolder { (it as DirectDepositShareStateHolder).transform() }

    /**
     * Same pattern as updateShareState, applied to the view state.
     */
    private suspend fun updateShareView(transform: DirectDepositShareViewState.() -> DirectDepositShareViewState) =
        updateViewState { (it as DirectDepositShareViewState).transform() }

    private companion object {
        /** The downloaded form's name in the cache directory, which the app's FileProvider shares. */
        const val FORM_FILE_NAME = "direct_deposit_form.pdf"
    }
}
