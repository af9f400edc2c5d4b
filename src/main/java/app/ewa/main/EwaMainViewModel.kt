package app.ewa.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.apierror.reportApiError
import app.coordinator.CoordinatorViewState
import app.logging.logWarn
import app.model.EitherFailure
import app.model.EitherSuccess
import app.model.UnknownError
import app.model.failure
import app.preauth.DefaultLocationRepository
import app.preauth.PayRepository
import app.reporting.toErrorReporter
import app.suspend.LocationRepository
import app.tracking.Logger
import app.tracking.logException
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class EwaMainViewModel(
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<EwaCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        updateState()
    }

    override fun provideSavedStateHandle(): SavedStateHandle = savedStateHandle

    override fun onLoadingChanged(isLoading: Boolean) {
        viewModelScope.launch(dispatcher) { refreshState(isLoading) }
    }

    private suspend fun refreshState(isLoading: Boolean) {
        if (isLoading) {
            // The overlay shown here is cleared by showContent on success, on API failure and on a
            // thrown exception, so the screen never stays behind the overlay.
            updateViewState { CoordinatorViewState(isContentVisible = false, isOverlayVisible = true) }
        }
        // Read once before the request, so the navigation event carries the value from when this
        // refresh started; an unset flag counts as false.
        val isBackupBalance = getStateHolder().isUsingBackupBalance.orDefault(false)
        val preferences: LocationPreferences = (locationRepository as DefaultLocationRepository).preferences()
        val locationId = preferences.locationId
        val locationName = preferences.locationName
        val logger = Logger()
        try {
            when (val result = payRepository.api.getQualifications(locationId)) {
                is EitherSuccess -> {
                    val qualifications: QualificationsInfo = result.value
                    updateCoordinatorState { it.copy(qualifications = qualifications) }
                    // && binds tighter than ||, so the middle branch runs when direct deposit is
                    // required and incomplete, or when wallet is required and incomplete; any
                    // other unmet requirement falls through to the plain qualifications screen.
                    if (qualifications.isQualified()) {
                        emitEvent(NavigateToEwaMain(isBackupBalance, locationName))
                    } else if (qualifications.requires("direct_deposit") && !qualifications.isComplete("direct_deposit") ||
                        qualifications.requires("wallet") && !qualifications.isComplete("wallet")
                    ) {
                        // Kept only while the setup flow is pending; handleOutput clears it once
                        // the user is sent to qualifications.
                        updateCoordinatorState { it.copy(pendingQualifications = qualifications) }
                        // Only the requirements the user still has to set up decide where to go next
                        val statuses = collectStatuses(qualifications.setupRequirements.map { it.type })
                        processStatuses(statuses, ShowQualifications(qualifications))
                    } else {
                        emitEvent(ShowQualifications(qualifications))
                    }
                }

                is EitherFailure -> {
                    logger.toErrorReporter().reportApiError(result.error)
                    emitEvent(ShowErrorDialog(result.error.content))
                }
            }
            showContent()
        } catch (e: Exception) {
            // The same code goes into the dialog and the reported error so both show the same
            // value.
            val content = DialogContent.Error(code = 905)
            val error = UnknownError(e, 905, content)
            logger.toErrorReporter().logException(e)
            emitEvent(ShowErrorDialog(content))
            showContent()
            Either.failure(error)
        }
    }

    /**
     * The backup flag starts from the stored balance mode of the saved location.
     */
    override fun createInitialState() =
        EwaCoordinatorStateHolder((locationRepository as DefaultLocationRepository).preferences().balanceMode.isBackup())

    /**
     * Every state maps to hidden content with the overlay; content appears only after refreshState
     * calls showContent.
     */
    override fun createViewState(coordinatorState: EwaCoordinatorStateHolder) =
        CoordinatorViewState(isContentVisible = false, isOverlayVisible = true)

    fun onChildOutput(event: ChildOutputEvent) {
        viewModelScope.launch(dispatcher) { handleOutput(event.output) }
    }

    private suspend fun handleOutput(output: EwaMainOutput) {
        // Outputs not listed here log a warning and navigate back.
        when (output) {
            is NavigateToHelp -> emitEvent(HelpEvent)
            is NavigateToTransactions -> emitEvent(ConfirmationEvent)
            is NavigateToTransactionDetails -> emitEvent(DetailsState(output.transaction, AnimationType.Present))
            is NavigateToQualifications -> {
                updateCoordinatorState { it.copy(pendingQualifications = null) }
                emitEvent(QualificationsEvent(output.qualifications, output.origin))
            }

            is BackClicked -> emitEvent(NavigateBack)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun showContent() {
        updateViewState {
            CoordinatorViewState(
                isContentVisible = true,
                isOverlayVisible = false,
            )
        }
    }

    /**
     * Output keeps the order of types; unknown types and statuses not yet set on the state holder
     * are skipped, so the list can be shorter than types or empty.
     */
    private suspend fun collectStatuses(types: List<String>): List<SetupStatus> {
        val stateHolder = getStateHolder()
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

    /**
     * Emits exactly one event: the first NoAccount or DirectDepositNotVerified in list order wins,
     * and onAllSuccess is emitted only when the list is empty or holds neither.
     */
    private suspend fun processStatuses(
        data: List<SetupStatus>,
        onAllSuccess: ShowQualifications,
    ) {
        // Navigates to the first status that needs attention, or to the fallback if none does
        var handled = false
        for (status in data) {
            if (status is NoAccount) {
                emitEvent(
                    WalletSetupEvent(
                        status.title,
                        status.message,
                        status.isMinor.not(),
                    )
                )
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

    suspend fun handleUnexpectedOutput() {
        "Unexpected output".logWarn(logTag())
        emitEvent(NavigateBack)
    }
}
