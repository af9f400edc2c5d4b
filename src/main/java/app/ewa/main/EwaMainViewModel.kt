/*
 * Decides where a flow goes next from the user's qualifications and routes child-screen outputs to
 * navigation events. refreshState reads the location preferences, fetches qualifications for that
 * location and stores them in the coordinator state holder. It then emits one navigation event
 * chosen from them and reveals the content. Child outputs arrive through onChildOutput or
 * launchAction, each launched in viewModelScope on the injected dispatcher. Outputs that nothing
 * matches are logged and navigate back. The state holder is shared across these steps:
 * refreshState writes the qualifications, and collectStatuses reads the wallet and direct deposit
 * statuses from it.
 */
package app.ewa.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.CoordinatorViewState
import app.logging.logWarning
import app.model.UnknownError
import app.model.failure
import app.preauth.PayRepository
import app.suspend.LocationRepository
import logging.ErrorLogger as Logger
import resources.toFeatureNameRes
import app.util.orDefault
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositNotVerified
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus.NoAccount
import com.alleria.ewa.core.impl.coordinator.SetupStatus
import com.alleria.ewa.core.impl.main.EwaMainOutput.BackClicked
import com.alleria.ewa.core.impl.main.EwaMainOutput.NavigateToHelp
import com.alleria.ewa.core.impl.main.EwaMainOutput.NavigateToQualifications
import com.alleria.ewa.core.impl.main.EwaMainOutput.NavigateToTransactionDetails
import com.alleria.ewa.core.impl.main.EwaMainOutput.NavigateToTransactions
import com.alleria.ewa.core.impl.main.EwaMainOutput
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.location.LocationPreferences
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.ewa.main.HandleEwaMainOutput as ChildOutputEvent
import app.ewa.main.NavigateToEmployerVerificationRequired as NavigateToEwaMain
import app.ewa.main.NavigateToOrUpdateEwaMain as ShowQualifications
import app.ewa.main.NavigateToError as ShowErrorDialog
import app.ewa.main.NavigateToHelpUrl as HelpEvent
import app.ewa.main.NavigateToTransactions as ConfirmationEvent
import app.ewa.main.NavigateToTransactionDetails as DetailsState
import app.ewa.main.NavigateToQualifications as QualificationsEvent
import app.ewa.main.PopBackStack as NavigateBack
import app.ewa.main.NavigateToOrderCard as WalletSetupEvent
import app.ewa.main.NavigateToAddDirectDeposit as DirectDepositSetupEvent
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput

/**
 * Its state holder is always built by createStateHolder, so the casts to EwaCoordinatorStateHolder
 * below depend on that override staying as it is.
 */
internal class EwaMainViewModel(
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    fun provideSavedStateHandle(): SavedStateHandle = savedStateHandle

    override fun onLoadingChanged(isLoading: Boolean) {
        // Launching lets a non-suspending callback run the suspend refresh, but separate calls are
        // not serialized and may overlap.
        viewModelScope.launch(dispatcher) { refreshState(isLoading) }
    }

    suspend fun refreshState(isLoading: Boolean) {
        if (isLoading) {
            // Only a loading refresh replaces the view state up front; with isLoading false, the
            // current screen stays visible until showContent runs.
            updateViewState { CoordinatorViewState(/* isContentVisible = */ false, /* isOverlayVisible = */ true) }
        }
        // A null isUsingBackupBalance counts as false, which feeds the feature name used in the
        // employer-verification event below.
        val isBackupBalance = (getStateHolder() as EwaCoordinatorStateHolder).isUsingBackupBalance.orDefault(false)
        val preferences: LocationPreferences = locationRepository.getPreferences()
        val locationId = preferences.locationId
        val locationName = preferences.locationName
        val logger = Logger()
        try {
            // A missing locationId does not skip the request; orEmpty turns it into a string and
            // the request is still made.
            when (val result = payRepository.getQualifications(locationId.orEmpty())) {
                is Either.Success -> {
                    val qualifications: QualificationsInfo = result.value
                    // The setup statuses (order a card, add direct deposit) come from the qualifications: ActionDispatcher
                    // kind 23, which nothing applied.
                    updateCoordinatorState { (app.diskcache.ActionDispatcher(qualifications, 23).invoke(it) as EwaCoordinatorStateHolder).copy(qualifications = qualifications) }
                    // The branches are ordered: an unverified linked employee wins even when
                    // wallet or direct deposit requirements are also unmet.
                    if (qualifications.hasUnverifiedLinkEmployee()) {
                        emitEvent(NavigateToEwaMain(preferences.locationSettings.toFeatureNameRes(isBackupBalance), locationName.orEmpty()))
                    } else if (qualifications.hasRequirementItems("direct_deposit") && !qualifications.isRequirementVerified("direct_deposit") ||
                        qualifications.hasRequirementItems("wallet") && !qualifications.isRequirementVerified("wallet")
                    ) {
                        // The pending qualifications are kept in shared state until handleOutput
                        // clears them on NavigateToQualifications.
                        updateCoordinatorState { it.copy(pendingQualifications = qualifications) }
                        // Only the requirements the user still has to set up decide where to go next
                        val statuses = collectStatuses(qualifications.setupRequirements.map { it.name })
                        // For example, if the names are ["wallet", "direct_deposit"] and the
                        // wallet status is NoAccount, the order-card event is emitted; if neither
                        // status needs action, the qualifications screen is shown instead.
                        processStatuses(statuses, ShowQualifications(qualifications))
                    } else {
                        emitEvent(ShowQualifications(qualifications))
                    }
                }

                is Either.Failure -> {
                    // A failed fetch does not return early, so showContent below still runs behind
                    // the error dialog.
                    logger.logError(result.value)
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
            showContent()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that stopping the coroutine is not reported to the user
            // as an error dialog.
            throw e
        } catch (e: Exception) {
            // Any other exception, including a failed cast or preferences read inside the try,
            // produces the same dialog with error code 905.
            val content = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, content)
            logger.logException(e)
            emitEvent(ShowErrorDialog(content))
            showContent()
            Either.failure(error)
        }
    }

    /**
     * The preferences are read once, when the holder is created, to seed the backup-balance flag.
     */
    override fun createStateHolder() =
        EwaCoordinatorStateHolder(locationRepository.getPreferences().locationSettings.isBackupBalance)

    /**
     * The initial view state matches the loading state, so nothing shows until the first refresh
     * calls showContent.
     */
    override fun createViewState(stateHolder: StateHolder) =
        CoordinatorViewState(/* isContentVisible = */ false, /* isOverlayVisible = */ true)

    fun onChildOutput(event: ChildOutputEvent) {
        viewModelScope.launch(dispatcher) { handleOutput(event.output) }
    }

    internal suspend fun handleOutput(output: EwaMainOutput?) {
        when (output) {
            is NavigateToHelp -> emitEvent(HelpEvent)
            is NavigateToTransactions -> emitEvent(ConfirmationEvent)
            is NavigateToTransactionDetails -> emitEvent(DetailsState(output.transaction, AnimationType.Present))
            is NavigateToQualifications -> {
                // Clearing this first means qualifications left by an earlier refresh do not
                // outlive an explicit move to the qualifications screen.
                updateCoordinatorState { it.copy(pendingQualifications = null) }
                emitEvent(QualificationsEvent(output.input, output.addToBackstack))
            }

            is BackClicked -> emitEvent(NavigateBack)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Runs after every completed refresh, whether it succeeded, failed or caught an exception, and
     * hides the overlay shown at the start.
     */
    private suspend fun showContent() {
        updateViewState {
            CoordinatorViewState(
                /* isContentVisible = */ true,
                /* isOverlayVisible = */ false,
            )
        }
    }

    /**
     * The statuses come back in the same order as types, which processStatuses relies on. Names
     * other than "wallet" and "direct_deposit" are skipped, a null status adds nothing, and a
     * repeated name adds its status twice.
     */
    internal suspend fun collectStatuses(types: List<String>): List<SetupStatus> {
        val stateHolder = getStateHolder() as EwaCoordinatorStateHolder
        val statuses = ArrayList<SetupStatus>()
        for (type in types) {
            if (type == "wallet") {
                stateHolder.walletStatus?.let { statuses.add(it) }
                continue
            }
            if (type == "direct_deposit") {
                stateHolder.directDepositStatus?.let { statuses.add(it) }
            }
        }
        return statuses
    }

    suspend fun processStatuses(
        data: List<SetupStatus>,
        onAllSuccess: ShowQualifications,
    ) {
        // Navigates to the first status that needs attention, or to the fallback if none does
        var handled = false
        // Only the first status that needs action emits an event. For example,
        // [DirectDepositNotVerified, NoAccount] leads only to the direct deposit screen, and an
        // empty list or other statuses lead to onAllSuccess.
        for (status in data) {
            if (status is NoAccount) {
                emitEvent(
                    WalletSetupEvent(
                        status.title,
                        status.message,
                        status.isMinor.not(),
                    )
                )
                // Setting this flag stops the loop and also stops the fallback event from being
                // sent.
                handled = true
            } else if (status is DirectDepositNotVerified) {
                emitEvent(DirectDepositSetupEvent(status.imageRes, status.title, status.message))
                handled = true
            }
            if (handled) {
                break
            }
        }

        if (!handled) {
            emitEvent(onAllSuccess)
        }
    }

    /** Replaces the coordinator's state holder with [transform] of it. */
    private suspend fun updateCoordinatorState(transform: (EwaCoordinatorStateHolder) -> EwaCoordinatorStateHolder) =
        updateStateHolder { transform(it as EwaCoordinatorStateHolder) }

    /** The coordinator's steps and its child screens' outputs, each run on the injected dispatcher. */
    fun launchAction(action: HandleOutput) {
        // Each action runs in its own coroutine, so two actions sent close together can finish in
        // either order.
        viewModelScope.launch(dispatcher) {
            // Every branch ends in exactly one emitted event or state update. An action or output
            // type that no branch handles falls to handleUnexpectedOutput.
            when (action) {
                is ChildOutputEvent -> handleOutput(action.output)
                is HandleOrderCardOutput -> when (action.output) {
                    is EwaOrderCardOutput.OrderCardClicked -> emitEvent(NavigateToWalletTab)
                    is EwaOrderCardOutput.HelpClicked -> emitEvent(HelpEvent)
                    is EwaOrderCardOutput.BackClicked -> emitEvent(NavigateBack)
                    else -> handleUnexpectedOutput()
                }
                is HandleAddDirectDepositOutput -> when (action.output) {
                    is EwaAddDirectDepositOutput.AddDirectDepositClicked -> emitEvent(NavigateToWalletTabAddDirectDeposit)
                    is EwaAddDirectDepositOutput.HelpClicked -> emitEvent(HelpEvent)
                    is EwaAddDirectDepositOutput.BackClicked -> emitEvent(NavigateBack)
                    else -> handleUnexpectedOutput()
                }
                is HandleQualificationsOutput -> when (action.output) {
                    is QualificationsOutput.HelpClicked -> emitEvent(HelpEvent)
                    is QualificationsOutput.CloseClicked -> emitEvent(NavigateBack)
                    else -> handleUnexpectedOutput()
                }
                is HandleTransactionsOutput -> when (val output = action.output) {
                    // Stacked over the list, so the details screen shows a back button.
                    is EwaTransactionsOutput.NavigateToTransactionDetails ->
                        emitEvent(DetailsState(output.transaction, AnimationType.Push))
                    is EwaTransactionsOutput.BackClicked -> emitEvent(NavigateBack)
                    is EwaTransactionsOutput.CloseClicked -> emitEvent(PopToMain)
                    else -> handleUnexpectedOutput()
                }
                is HandleTransactionDetailsOutput -> when (action.output) {
                    is EwaTransactionDetailsOutput.BackClicked -> emitEvent(NavigateBack)
                    is EwaTransactionDetailsOutput.CloseClicked -> emitEvent(PopToMain)
                    else -> handleUnexpectedOutput()
                }
                // Trying again repeats the qualifications check behind the overlay.
                is HandleErrorOutput ->
                    if (action.output is GenericErrorOutput.TryAgainClicked) refreshState(true) else handleUnexpectedOutput()
                is CheckSetupState -> refreshState(action.showLoading)
                is EwaMainNavigated -> updateCoordinatorState { it.copy(hasShownMain = true) }
                else -> handleUnexpectedOutput()
            }
        }
    }

    /**
     * Used as the catch-all for every router in this class; it logs a warning and then navigates
     * back, so an unknown output still leaves the current screen.
     */
    suspend fun handleUnexpectedOutput() {
        logger.logWarning("Unexpected output")
        emitEvent(NavigateBack)
    }
}
