/*
 * Runs a Plaid Link connection flow: it fetches a link token from the backend, hands the activity
 * a token configuration to open Link, and after a Link success exchanges the public token for a
 * new or refreshed connection. Every action enters through sendAction, which launches it on the
 * injected dispatcher and routes it to a private step. The steps share a
 * PlaidCoordinatorStateHolder (input, app and package names, stored LinkSuccess, last view name)
 * and a CoordinatorViewState whose content flag each backend branch turns off when it finishes.
 * Outcomes reach the activity only as emitted effects. The expected order is: loading starts, then
 * the name request, then the link token, then the Link result, then the exchange.
 */
package app.navigation.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidInstitution
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorStateHolder
import com.plaid.link.linkTokenConfiguration
import com.plaid.link.result.LinkSuccess
import app.coordinator.CoordinatorViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.logDefault
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.event.LinkEvent
import com.plaid.link.event.LinkEventViewName
import com.plaid.link.result.LinkResult
import mfa.MfaNotificationType
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.plaid.PlaidCreateConnectionObject
import app.preauth.PlaidConnectionsFetcher
import app.ui3.ErrorReporter

/**
 * fenreRelRepository supplies the fenreRelManager used for all three backend calls, and dispatcher
 * runs the coroutine that sendAction starts for each action.
 */
class PlaidCoordinatorViewModel(
    private val fenreRelRepository: PlaidConnectionsFetcher,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    /**
     * Builds a PlaidCreateConnectionObject from the stored LinkSuccess and the given confirmation,
     * then either refreshes or creates the connection and turns the outcome into exactly one
     * effect. handleLinkSuccess must have stored the LinkSuccess first.
     */
    private suspend fun exchangePublicToken(agreementConfirmation: AgreementCompanion) {
        val currentState = getStateHolder() as PlaidCoordinatorStateHolder
        val input = currentState.input
        // A known connection being updated is refreshed instead of created anew
        val shouldRefreshConnection =
            input is PlaidCoordinatorInput.UpdateLink && input.connectionId != null
        // With no stored LinkSuccess the step ends here, before the view state is touched and
        // without emitting anything.
        val linkSuccess = currentState.linkSuccess ?: return
        // Both fields are null when Link reports no institution.
        val plaidInstitution =
            PlaidInstitution(
                linkSuccess.metadata.institution?.name,
                linkSuccess.metadata.institution?.id,
            )
        // Maps each Link account in order, so an empty account list gives an empty list; the type
        // comes from the subtype's account type, and the verification status may be null.
        val plaidAccounts =
            linkSuccess.metadata.accounts.map { account ->
                PlaidAccount(
                    account.name,
                    account.id,
                    account.subtype.accountType.json,
                    account.subtype.json,
                    account.mask,
                    null,
                    null,
                    account.verificationStatus?.json,
                    null,
                )
            }

        // mfaToken is sent only when creating with notifications on. For example, UpdateLink with
        // connectionId "c1" refreshes, so mfaToken is null, and a default AgreementCompanion also
        // gives null because its token is null.
        val createPlaidConnection =
            PlaidCreateConnectionObject(
                linkSessionId = linkSuccess.metadata.linkSessionId,
                plaidPublicToken = linkSuccess.publicToken,
                institution = plaidInstitution,
                accounts = plaidAccounts,
                mfaToken =
                    if (!shouldRefreshConnection && !agreementConfirmation.shouldSkipNotifications) {
                        agreementConfirmation.inbankEligibilityToken
                    } else null,
                notificationType = agreementConfirmation.notificationType,
            )

        // Shows the content while the call runs. Success, failure and exception each hide it again
        // before emitting.
        updateViewState { (it as CoordinatorViewState).copy(isContentVisible = true) }

        val logTag = LoggerTagDelegate()
        try {
            val result =
                if (shouldRefreshConnection) {
                    // The refresh call takes no mfaToken, so only the create path uses the token
                    // chosen above.
                    fenreRelRepository.fenreRelManager.refreshConnection(
                        createPlaidConnection.linkSessionId,
                        createPlaidConnection.plaidPublicToken,
                        createPlaidConnection.institution,
                        createPlaidConnection.accounts,
                        createPlaidConnection.notificationType,
                    )
                } else {
                    fenreRelRepository.fenreRelManager.createConnection(
                        createPlaidConnection.linkSessionId,
                        createPlaidConnection.plaidPublicToken,
                        createPlaidConnection.institution,
                        createPlaidConnection.accounts,
                        createPlaidConnection.mfaToken,
                        createPlaidConnection.notificationType,
                    )
                }
            when (result) {
                is Success -> {
                    val plaidConnection = result.value
                    updateViewState { (it as CoordinatorViewState).copy(isContentVisible = false) }
                    val action =
                        when {
                            // The first matching case wins. Skipped notifications give
                            // ActiveButtonState even when a connection came back. A null
                            // connection with a token "t" gives ConfirmationState. A null
                            // connection without a token gives ResultDelegatesKt. Any returned
                            // connection finishes the flow with NewConnection.
                            agreementConfirmation.shouldSkipNotifications -> ActiveButtonState
                            plaidConnection == null && agreementConfirmation.inbankEligibilityToken != null -> ConfirmationState
                            plaidConnection == null -> ResultDelegatesKt
                            else ->
                                ValsaVexLandingAction(
                                    PlaidCoordinatorOutput.NewConnection(plaidConnection),
                                )
                        }
                    emitEvent(action)
                }
                is Failure -> {
                    // The failure is reported before the dialog is chosen, so it is logged
                    // whichever dialog is shown.
                    ErrorReporter.reportError(logger, result.value)
                    val error = result.value
                    updateViewState { (it as CoordinatorViewState).copy(isContentVisible = false) }
                    // A 410 response code replaces the backend dialog with a fixed dialog built
                    // from resource strings and marks it as not retryable. Every other code shows
                    // the error's own dialog as retryable.
                    val dialog =
                        if (error.responseCode == 410) {
                            DialogContent.Error(
                                title = StringOrResValue.ResValue(2131887104),
                                message = StringOrResValue.ResValue(2131887735),
                            )
                        } else {
                            error.dialogContent
                        }
                    emitEvent(ConfirmationViewModel(dialog, error.responseCode != 410))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is wrapped as UnknownError with code 905 and an error dialog
            // carrying that code. The dialog emitted below is therefore the wrapped error's own
            // dialog, marked retryable.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logDefault(logger, e)
            updateViewState { (it as CoordinatorViewState).copy(isContentVisible = false) }
            val dialog =
                if (error.responseCode == 410) {
                    DialogContent.Error(
                        title = StringOrResValue.ResValue(2131887104),
                        message = StringOrResValue.ResValue(2131887735),
                    )
                } else {
                    error.dialogContent
                }
            emitEvent(ConfirmationViewModel(dialog, error.responseCode != 410))
            Either.failure(error)
        }
    }

    /**
     * Stores the app and package names from the activity's reply, then requests a link token and
     * emits the Link configuration or an error dialog.
     */
    private suspend fun fetchLinkToken(buttonClickLiveData: CoreButtonUpdater) {
        updateStateHolder { currentState ->
            (currentState as PlaidCoordinatorStateHolder).copy(
                appName = buttonClickLiveData.appName,
                packageName = buttonClickLiveData.packageName,
            )
        }

        // The state is read again after the update so that createLinkToken receives the names just
        // stored.
        val currentStateHolder = getStateHolder() as PlaidCoordinatorStateHolder
        // An explicit connectionId wins over the contextual connection's id. For example,
        // UpdateLink(connectionId = null, contextual id "k") passes "k", and any other input type
        // passes null.
        val connectionId =
            when (val input = currentStateHolder.input) {
                is PlaidCoordinatorInput.InitializeWithToken ->
                    input.connectionId
                        ?: input.contextualPlaidConnection?.id

                is PlaidCoordinatorInput.UpdateLink -> input.connectionId ?: input.contextualPlaidConnection?.id
                else -> null
            }

        val logTag = LoggerTagDelegate()
        try {
            // Only the "AUTH" product is requested.
            val result =
                fenreRelRepository.fenreRelManager.createLinkToken(
                    listOf("AUTH"),
                    currentStateHolder.packageName,
                    currentStateHolder.appName,
                    connectionId,
                )
            when (result) {
                is Success -> {
                    val linkTokenInfo = result.value
                    updateViewState { (it as CoordinatorViewState).copy(isContentVisible = false) }
                    // Pairs the token with the last Link view name recorded by CaptureAnalytics,
                    // or null if no event has been captured yet.
                    val dialogCreator =
                        DisconnectAccountState(
                            output =
                                linkTokenConfiguration {
                                    token = linkTokenInfo.token
                                },
                            previousViewName = currentStateHolder.previousPlaidViewName,
                        )
                    emitEvent(dialogCreator)
                }
                is Failure -> {
                    ErrorReporter.reportError(logger, result.value)
                    val error = result.value
                    updateViewState { (it as CoordinatorViewState).copy(isContentVisible = false) }
                    // Token failures and exceptions are always shown as retryable and have no 410
                    // special case.
                    emitEvent(ConfirmationViewModel(error.dialogContent, true))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logDefault(logger, e)
            updateViewState { (it as CoordinatorViewState).copy(isContentVisible = false) }
            emitEvent(ConfirmationViewModel(error.dialogContent, true))
            Either.failure(error)
        }
    }

    /**
     * Stores the success so the exchange can read it. An InitializeWithToken input finishes with
     * Reconnected without any exchange. Every other input starts the exchange with the default
     * confirmation.
     */
    suspend fun handleLinkSuccess(linkSuccess: LinkSuccess) {
        updateStateHolder { currentState ->
            (currentState as PlaidCoordinatorStateHolder).copy(linkSuccess = linkSuccess)
        }

        val stateHolder = getStateHolder() as PlaidCoordinatorStateHolder

        if (stateHolder.input is PlaidCoordinatorInput.InitializeWithToken) {
            emitEvent(
                ValsaVexLandingAction(
                    PlaidCoordinatorOutput.Reconnected,
                ),
            )
        } else {
            // This starts a separate coroutine, and the success is already stored above, so
            // exchangePublicToken finds it at its first read.
            sendAction(
                AgreementCompanion(),
            )
        }
    }

    init {
        initialize()
    }

    /**
     * Only a change to loading sends DetailType, and each new true value sends it again.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            sendAction(DetailType)
        }
    }

    override fun createStateHolder(): StateHolder {
        // Both names start empty until fetchLinkToken fills them. The cast fails if the input is
        // not a PlaidCoordinatorInput.
        return PlaidCoordinatorStateHolder("", "", input as PlaidCoordinatorInput, null, null, null)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // Arguments are positional, as in the copy helper below: content visible, overlay hidden.
        return CoordinatorViewState(
            true, false,
        )
    }

    fun sendAction(action: PlaidCoordinatorAction) {
        // Each action runs in its own coroutine, so two actions sent close together may interleave
        // at their suspension points.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AgreementCompanion -> exchangePublicToken(action)
                is CoreButtonUpdater -> fetchLinkToken(action)
                // Screen ready: the activity answers with its package and app names (PackageName).
                is DetailType -> emitEvent(Effect.PrefetchUberRewards)
                is Action.OnPlaidOauthResult -> when (val linkResult = action.linkResult) {
                    is LinkSuccess -> handleLinkSuccess(linkResult)
                    else -> emitEvent(ValsaVexLandingAction(PlaidCoordinatorOutput.Canceled))
                }
                // The security check's result closes the flow without an output.
                Action.CloseMaterial -> emitEvent(Effect.FinishWithPlaidSuccessResult(null))
                is Action.CaptureAnalytics -> updateStateHolder { currentState ->
                    (currentState as PlaidCoordinatorStateHolder).copy(previousPlaidViewName = action.linkEvent.metadata.viewName)
                }
                else -> Unit
            }
        }
    }

    /** What PlaidCoordinatorActivity sends: plaidcoordinator.PackageName, [AgreementCompanion], [DetailType] and these. */
    interface Action {
        data class OnPlaidOauthResult(val linkResult: LinkResult) : Action

        data class CaptureAnalytics(val linkEvent: LinkEvent, val previousViewName: LinkEventViewName?) : Action

        data class OnError(val output: DialogContent) : Action

        data object CloseMaterial : Action
    }

    /** The effects PlaidCoordinatorActivity handles. */
    sealed interface Effect : ViewEffect {
        /** Opens Plaid Link with [output] (emitted as DisconnectAccountState). */
        data class HandleFenreRelResult(
            val output: LinkTokenConfiguration,
            val previousViewName: LinkEventViewName?,
        ) : Effect

        /** Asks the activity for its package and app names. */
        data object PrefetchUberRewards : Effect

        data object PlaySecurityCheck : Effect

        data object ProcessDeactivatedAccount : Effect

        /** Finishes the flow with [output], or without one when null (emitted as ValsaVexLandingAction). */
        data class FinishWithPlaidSuccessResult(val output: PlaidCoordinatorOutput?) : Effect

        data object ShowUberLoadingDialog : Effect

        /** An error dialog (emitted as ConfirmationViewModel); [isRetryable] is false for a 410. */
        data class ShowUberErrorDialog(val output: DialogContent, val isRetryable: Boolean) : Effect
    }
}

/**
 * Replaces only the content flag and carries the overlay flag over unchanged.
 */
private fun CoordinatorViewState.copy(isContentVisible: Boolean) = CoordinatorViewState(isContentVisible, isOverlayVisible)

typealias PlaidCoordinatorAction = PlaidCoordinatorViewModel.Action

/**
 * Carries the appName and packageName that fetchLinkToken stores before it requests the token.
 */
typealias CoreButtonUpdater = plaidcoordinator.PackageName

typealias DisconnectAccountState = PlaidCoordinatorViewModel.Effect.HandleFenreRelResult

typealias ValsaVexLandingAction = PlaidCoordinatorViewModel.Effect.FinishWithPlaidSuccessResult

typealias ConfirmationViewModel = PlaidCoordinatorViewModel.Effect.ShowUberErrorDialog

/** The connection step's input; the exchange reads all three (sent with the defaults after a Plaid success). */
data class AgreementCompanion(
    val notificationType: MfaNotificationType = MfaNotificationType.SMS,
    val inbankEligibilityToken: String? = null,
    val shouldSkipNotifications: Boolean = false,
) : PlaidCoordinatorViewModel.Action

/** Sent when the screen is first ready. */
data object DetailType : PlaidCoordinatorViewModel.Action

// The exchange's three other outcomes; PlaidCoordinatorActivity handles none of them.
data object ActiveButtonState : ViewEffect

/**
 * Emitted when the exchange returns no connection but an eligibility token was supplied.
 */
data object ConfirmationState : ViewEffect

/**
 * Emitted when the exchange returns no connection and no eligibility token was supplied.
 */
data object ResultDelegatesKt : ViewEffect
