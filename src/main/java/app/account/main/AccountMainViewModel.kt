/*
 * Turns account-tab inputs into navigation and screen events: main-screen outputs, appearance
 * outputs, deep links and loading changes. Every input goes through sendInput, which launches a
 * coroutine on the injected dispatcher and routes it by type to a suspend handler. Edit-profile
 * requests from the main screen and from deep links are re-sent as OnEditProfileClicked, so both
 * take the same passcode check. The state holder keeps the theme read when appearance opens;
 * appearance back reapplies it and then clears it. Outputs that no branch handles are logged and
 * navigate back.
 */
package app.account.main

import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.ui3.logApiError
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.passcode.flow.PasscodeVerificationHandler
import app.passcode.flow.verifyPasscode
import app.preauth.AuthSessionStore
import app.preauth.PreAuthCommonStorageHandler
import app.transactions.AppearanceSetter
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.appearance.AppearanceOutput
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.account.core.impl.main.AccountMainOutput
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.workplaces.WorkplacesInput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Members of PasscodeVerificationHandler are delegated to the injected
 * passcodeVerificationHandler.
 */
class AccountMainViewModel(
    private val authRepository: AuthSessionStore,
    private val commonRepository: PreAuthCommonStorageHandler,
    private val updateNightMode: AppearanceSetter,
    private val dispatcher: CoroutineDispatcher,
    private val passcodeVerificationHandler: PasscodeVerificationHandler
) : PasscodeVerificationHandler by passcodeVerificationHandler, BaseViewModel() {

    companion object {
        const val DEFAULT_ARG = 0
    }

    init {
        // Runs at construction, before any input can reach sendInput.
        initialize()
    }

    // Opens profile editing, asking for the passcode first when the auth data requires it.
    private suspend fun checkProfileAccess() {
        val log by LoggerTagDelegate()
        try {
            // Only a Success whose value is exactly true asks for the passcode; false, null or any
            // other value opens profile editing directly.
            when (val result = authRepository.authManager.hasPasscode()) {
                is Success<*> -> if (result.value == true) {
                    // EditProfile is emitted only from the lambda handed to verifyPasscode, not on
                    // this path directly.
                    verifyPasscode { emitEvent(AccountMainEvent.EditProfile(EditProfileInput(null))) }
                } else {
                    emitEvent(AccountMainEvent.EditProfile(EditProfileInput(null)))
                }

                is Failure<*> -> {
                    // The cast expects the failure to carry an ApiError; any other type throws
                    // ClassCastException, which the catch below reports as 905.
                    val error = result.value as ApiError
                    log.logApiError(error)
                    emitEvent(AccountMainEvent.ShowError(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logException(log, e)
            emitEvent(AccountMainEvent.ShowError(dialogContent))
            Either.left(error)
        }
    }

    private suspend fun handleAccountMainOutput(output: AccountMainOutput?) {
        // A null output matches no branch and falls to else, which logs and navigates back.
        when (output) {
            is AccountMainOutput.BackClicked -> emitEvent(NavigationEvent.Back)
            is AccountMainOutput.HideFullScreenLoader -> updateViewState {
                // Switches the view state to (true, false), the reverse of the (false, true) that
                // createViewState builds.
                CoordinatorViewState(true, false)
            }

            is AccountMainOutput.VelviNexClicked -> emitEvent(AccountMainEvent.VelviNex)
            is AccountMainOutput.SupportClicked -> emitEvent(AccountMainEvent.Support(openGoalPostChat = false))
            is AccountMainOutput.WorkplacesClicked -> emitEvent(AccountMainEvent.Workplaces(WorkplacesInput(output.locations)))
            is AccountMainOutput.EditProfileClicked -> sendInput(AccountMainInput.OnEditProfileClicked)
            is AccountMainOutput.PasscodeSettingsClicked -> emitEvent(AccountMainEvent.Passcode)
            is AccountMainOutput.AppearanceClicked -> {
                // Read from common storage each time appearance opens, so the saved value reflects
                // the theme at that moment.
                val lastThemeSetting = commonRepository.loadCommonData().themeSetting
                // Remember the current theme so it can be restored when leaving the appearance screen.
                updateStateHolder { AccountCoordinatorStateHolder(lastThemeSetting) }
                emitEvent(AccountMainEvent.Appearance(AppearanceInput(lastThemeSetting)))
            }

            is AccountMainOutput.LegalClicked -> emitEvent(AccountMainEvent.LegalPage)
            is AccountMainOutput.DisputesClicked -> emitEvent(AccountMainEvent.Disputes)
            is AccountMainOutput.StatementsClicked -> emitEvent(
                AccountMainEvent.Statements(
                    output.date,
                    createStatement = output.isCreateStatementDeepLink,
                    isBusinessCardActive = output.isBusinessCardActive,
                    deepLinkToCreate = output.isStatementsListDeepLink
                )
            )

            is AccountMainOutput.NavigateToAccountTypeUpgrade -> emitEvent(AccountMainEvent.AccountTypeUpgrade)
            else ->  handleUnexpectedOutput()
        }
    }

    private suspend fun handleAppearanceOutput(output: AppearanceOutput) {
        when (output) {
            is AppearanceOutput.BackClicked -> {
                // Back is emitted before the saved theme is reapplied.
                emitEvent(NavigationEvent.Back)
                // The cast holds because createStateHolder and every updateStateHolder call here
                // build an AccountCoordinatorStateHolder.
                val oldThemeSetting = (getStateHolder() as AccountCoordinatorStateHolder).oldThemeSetting
                // Null means no theme was saved since the last clear, so no theme is applied.
                oldThemeSetting?.let { updateNightMode.applyTheme(it) }
                // Cleared so a later appearance back does not reapply a stale theme.
                updateStateHolder { AccountCoordinatorStateHolder(null) }
            }

            else ->  handleUnexpectedOutput()
        }
    }

    private suspend fun handleDeepLink(action: HandleDeepLink) {
        // The back navigation is emitted before any event for the sub-action.
        if (action.shouldPopBackStack) emitEvent(NavigationEvent.Back)

        // A null or unlisted sub-action does nothing, unlike an unexpected screen output, which
        // navigates back.
        when (val subAction = action.subAction) {
            is StickyEvent.ChangeTab.SubAction.EditProfile -> sendInput(AccountMainInput.OnEditProfileClicked)
            is StickyEvent.ChangeTab.SubAction.VelviNex -> emitEvent(AccountMainEvent.VelviNex)
            is StickyEvent.ChangeTab.SubAction.Support -> emitEvent(AccountMainEvent.Support(openGoalPostChat = false))
            is StickyEvent.ChangeTab.SubAction.SupportChat -> emitEvent(AccountMainEvent.Support(openGoalPostChat = true))
            is StickyEvent.ChangeTab.SubAction.Statements -> emitEvent(AccountMainEvent.Statements(subAction.date))
            is StickyEvent.ChangeTab.SubAction.StatementsCreate -> emitEvent(AccountMainEvent.Statements(createStatement = true))
            is StickyEvent.ChangeTab.SubAction.DisputesView -> {
                updateViewState {
                    // Same view-state switch as HideFullScreenLoader, done before Disputes is
                    // emitted.
                    CoordinatorViewState(true, false)
                }
                emitEvent(AccountMainEvent.Disputes)
            }

            is StickyEvent.ChangeTab.SubAction.WorkplacesAdd -> emitEvent(AccountMainEvent.ValsaVexWorkplaces)
            is StickyEvent.ChangeTab.SubAction.AccountUpgrade -> emitEvent(AccountMainEvent.AccountTypeUpgrade)
            else -> Unit
        }
    }

    /**
     * Only a change to loading (the coordinator's first load) sends RefreshIfSuccessLopper, which
     * opens account main. A change to not loading is ignored.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            sendInput(AccountMainInput.RefreshIfSuccessLopper)
        }
    }

    /**
     * The holder starts with no saved theme.
     */
    override fun createStateHolder(): StateHolder = AccountCoordinatorStateHolder(null)

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as AccountCoordinatorStateHolder

        // Always (false, true); HideFullScreenLoader and the disputes deep link later switch it to
        // (true, false).
        return CoordinatorViewState(
            false,
            true
        )
    }

    fun sendInput(action: ErrorAction) {
        // Each call launches its own coroutine in viewModelScope, so two calls are not ordered
        // against each other; action types not listed in the when do nothing.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleAccountMainOutput ->  handleAccountMainOutput(action.output)

                is AccountMainInput.RefreshIfSuccessLopper ->  emitEvent(AccountMainEvent.Main)

                is AccountMainInput.OnEditProfileClicked -> checkProfileAccess()

                is HandleAppearanceOutput -> handleAppearanceOutput(action.output)

                is HandleDeepLink -> handleDeepLink(action)
            }
        }
    }

    private suspend fun handleUnexpectedOutput() {
        // Logs at debug level, then navigates back so the unhandled screen is left.
        logger.logDebug("Unexpected output", null)
        emitEvent(
            NavigationEvent.Back
        )
    }
}
