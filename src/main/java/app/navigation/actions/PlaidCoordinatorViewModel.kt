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
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import logtags.ResultUtils
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.plaid.PlaidCreateConnectionObject
import app.preauth.PlaidConnectionsFetcher
import app.ui3.ErrorReporter
import util.QueryResult

class PlaidCoordinatorViewModel(
    private val fenreRelRepository: PlaidConnectionsFetcher,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<PlaidCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    private suspend fun exchangePublicToken(agreementConfirmation: AgreementCompanion) {
        val currentState = getStateHolder()
        val input = currentState.input
        // A known connection being updated is refreshed instead of created anew
        val shouldRefreshConnection =
            input is PlaidCoordinatorInput.UpdateLink && input.connectionId != null
        // The link result must already be stored by handleLinkSuccess; without it the exchange
        // silently does nothing and the view state is left untouched.
        val linkSuccess = currentState.linkSuccess ?: return
        val plaidInstitution =
            PlaidInstitution(
                linkSuccess.metadata.institution?.name,
                linkSuccess.metadata.institution?.id,
            )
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

        val createPlaidConnection =
            PlaidCreateConnectionObject(
                linkSessionId = linkSuccess.metadata.linkSessionId,
                plaidPublicToken = linkSuccess.publicToken,
                institution = plaidInstitution,
                accounts = plaidAccounts,
                mfaToken =
                    QueryResult.valueIf(
                        !shouldRefreshConnection && !agreementConfirmation.shouldSkipNotifications,
                        agreementConfirmation.inbankEligibilityToken,
                    ),
                notificationType = agreementConfirmation.notificationType,
            )

        // The content is shown for the duration of the request, and every success, failure and
        // exception branch below hides it again before emitting an event.
        updateViewState { copy(isContentVisible = true) }

        val logTag = LoggerTagDelegate()
        try {
            val result =
                if (shouldRefreshConnection) {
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
                    updateViewState { copy(isContentVisible = false) }
                    val action =
                        when {
                            // Order matters: skipping notifications wins even when no connection
                            // came back, and a null connection is then split by whether an
                            // eligibility token was supplied.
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
                    ErrorReporter.reportError(ResultUtils.tagOf(logTag), result.error)
                    val error = result.error
                    updateViewState { copy(isContentVisible = false) }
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
            // Any thrown exception is wrapped as an UnknownError with code 905 and its own error
            // dialog, so the user always sees a dialog.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Logger2.logDefault(ResultUtils.tagOf(logTag), e)
            updateViewState { copy(isContentVisible = false) }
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

    private suspend fun fetchLinkToken(buttonClickLiveData: CoreButtonUpdater) {
        // The app and package names are stored first so the state holder read just below carries
        // them into the link-token request.
        updateStateHolder { currentState ->
            currentState.copy(
                appName = buttonClickLiveData.appName,
                packageName = buttonClickLiveData.packageName,
            )
        }

        val currentStateHolder = getStateHolder()
        // An explicit connection id takes precedence over the contextual connection's id; any
        // other input type gets null and requests a token without a connection.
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
            val result =
                fenreRelRepository.fenreRelManager.createLinkToken(
                    listOf("AUTH"),
                    currentStateHolder.appName,
                    currentStateHolder.packageName,
                    connectionId,
                )
            when (result) {
                is Success -> {
                    val linkTokenInfo = result.value
                    updateViewState { copy(isContentVisible = false) }
                    val dialogCreator =
                        DisconnectAccountState(
                            linkTokenConfiguration =
                                linkTokenConfiguration {
                                    token = linkTokenInfo.linkToken
                                },
                            viewName = currentStateHolder.previousPlaidViewName,
                        )
                    emitEvent(dialogCreator)
                }
                is Failure -> {
                    ErrorReporter.reportError(ResultUtils.tagOf(logTag), result.error)
                    val error = result.error
                    updateViewState { copy(isContentVisible = false) }
                    // Link-token failures always pass true, unlike the exchange path, which treats
                    // a 410 specially.
                    emitEvent(ConfirmationViewModel(error.dialogContent, true))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Logger2.logDefault(ResultUtils.tagOf(logTag), e)
            updateViewState { copy(isContentVisible = false) }
            emitEvent(ConfirmationViewModel(error.dialogContent, true))
            Either.failure(error)
        }
    }

    suspend fun handleLinkSuccess(linkSuccess: LinkSuccess) {
        // The link result is saved before any action is sent, because the exchange reads it back
        // from the state holder rather than from this argument.
        updateStateHolder { currentState ->
            currentState.copy(linkSuccess = linkSuccess)
        }

        val stateHolder = getStateHolder()

        // A token-initialized flow reports Reconnected straight away and never exchanges the
        // public token; every other input goes through the agreement and exchange step.
        if (stateHolder.input is PlaidCoordinatorInput.InitializeWithToken) {
            emitEvent(
                ValsaVexLandingAction(
                    PlaidCoordinatorOutput.Reconnected,
                ),
            )
        } else {
            sendAction(
                AgreementCompanion(),
            )
        }
    }

    init {
        bootstrap()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the start of loading sends DetailType; the end of loading sends nothing.
        if (isLoading) {
            sendAction(DetailType)
        }
    }

    override fun createStateHolder(): PlaidCoordinatorStateHolder {
        // The app and package names start empty until fetchLinkToken fills them; the cast throws
        // if the saved input is not a PlaidCoordinatorInput.
        return PlaidCoordinatorStateHolder("", "", getInput() as PlaidCoordinatorInput, null, null, null)
    }

    override fun createViewState(stateHolder: PlaidCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState(
            isContentVisible = true,
        )
    }

    fun sendAction(action: PlaidCoordinatorAction) {
        // Each action runs in its own coroutine on the injected dispatcher and is cancelled with
        // the view model; two quick calls may overlap, and unhandled action types are ignored.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AgreementCompanion -> exchangePublicToken(action)
                is CoreButtonUpdater -> fetchLinkToken(action)
                else -> Unit
            }
        }
    }
}
