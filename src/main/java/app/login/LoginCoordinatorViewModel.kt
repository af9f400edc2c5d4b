package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.LoginUseCase
import app.auth.flow.PayRepository
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.errors.toLogInCodeDialogContent
import app.logging.logWarning
import app.model.ApiError
import app.model.UnknownError
import app.preauth.PreAuthV2Handler
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.v2.model.GetLogInCodeRequest
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The log-in coordinator: phone number -> SMS code -> passcode, then (for a user without a
 * location) the location selection, the welcome screen, and home. A user who came from an external
 * sign-up is offered the direct deposit takeover (when the organisation shows cash flow) and Google
 * Pay for the card just ordered.
 */
class LoginCoordinatorViewModel internal constructor(
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val performLogin: LoginUseCase,
    private val userRepository: UserRepository,
    internal val locationRepository: LocationRepository,
    internal val payRepository: PayRepository,
    internal val walletAccountRepository: WalletAccountRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): LoginCoordinatorStateHolder =
        LoginCoordinatorStateHolder(fromExternalSignup = getInput().fromExternalSignup)

    override fun createViewState(stateHolder: StateHolder): CoordinatorViewState = CoordinatorViewState(true, false)

    /** The activity's input; a log-in opened without one is a plain log-in. */
    private fun getInput(): LoginCoordinatorInput =
        savedStateHandle.get<LoginCoordinatorInput>("input_key") ?: LoginCoordinatorInput()

    private suspend fun holder(): LoginCoordinatorStateHolder = getStateHolder() as LoginCoordinatorStateHolder

    private suspend fun updateHolder(transform: LoginCoordinatorStateHolder.() -> LoginCoordinatorStateHolder) =
        updateStateHolder { (it as LoginCoordinatorStateHolder).transform() }

    /** The first screen: the phone number entry. */
    suspend fun start() = emitEvent(ShowEntryScreen)

    /**
     * This function does not suspend; each action runs in a new coroutine on the dispatcher and the
     * caller does not wait for it.
     */
    fun sendAction(action: LoginCoordinatorAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is SendLoginPhoneCode -> requestLogInCode(action.forResend)
                is HandlePhoneNumberOutput -> action.output?.let { handlePhoneNumberOutput(it) }
                is HandlePhoneCodeOutput -> action.output?.let { handlePhoneCodeOutput(it) }
                is HandlePasscodeOutput -> action.output?.let { handlePasscodeOutput(it) }
                is HandleUpdatePhoneCoordinatorOutput -> action.output?.let { handleUpdatePhoneOutput(it) }
                is WelcomeContinued -> handleWelcomeContinued()
                is LocationSelectionFinished -> showWelcome()
                is DirectDepositTakeOverFinished -> emitEvent(NavigateToGooglePay)
                is GooglePayFinished -> emitEvent(NavigateToHome)
                else -> onUnexpectedOutput()
            }
        }
    }

    suspend fun handlePhoneNumberOutput(output: PhoneNumberEntryOutput) = when (output) {
        is PhoneNumberEntryOutput.BackClicked -> emitEvent(NavigateToWelcome)
        is PhoneNumberEntryOutput.ContinueClicked -> {
            // The number is stored before the code is requested, because requestLogInCode reads it
            // back from the state holder.
            updateHolder {
                copy(strippedPhoneNumber = output.strippedPhoneNumber, formattedPhoneNumber = output.formattedPhoneNumber)
            }
            requestLogInCode(false)
        }
        is PhoneNumberEntryOutput.FindAccountClicked -> emitEvent(NavigateToUpdatePhone)
    }

    suspend fun handlePhoneCodeOutput(output: PhoneCodeEntryOutput) {
        when (output) {
            is PhoneCodeEntryOutput.BackClicked -> emitEvent(NavigateToWelcome)
            is PhoneCodeEntryOutput.CloseClicked -> emitEvent(CloseLogin)
            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> emitEvent(PopUpToPhoneNumberEntry())
            is PhoneCodeEntryOutput.ResendCodeClicked -> requestLogInCode(true)
            is PhoneCodeEntryOutput.SignUpClicked -> emitEvent(ForwardToSignUp)
            is PhoneCodeEntryOutput.ViewTroubleshootingClicked -> emitEvent(OpenExternalLink)
            is PhoneCodeEntryOutput.ContinueClicked -> {
                showLoadingState()
                safeApiCall(onError = { error -> showError(error.dialogContent) }) {
                    // The number was stored when the number screen's Continue was handled.
                    val phoneNumber = holder().strippedPhoneNumber
                    handle(
                        performLogin.logIn(phoneNumber, output.code),
                        onSuccess = { (hasNoLocations, hasPasscode) ->
                            updateHolder { copy(isLocationEmpty = hasNoLocations) }
                            // An existing passcode is verified; otherwise the user is asked to
                            // create one.
                            val flow = if (hasPasscode) PasscodeEntryFlow.Verify(true, false) else PasscodeEntryFlow.Add()
                            hideLoadingState()
                            emitEvent(NavigateToPasscodeEntry(PasscodeEntryInput(flow, true, false)))
                        },
                        onFailure = { error -> showError(error.dialogContent) },
                    )
                }
            }
        }
    }

    /**
     * The passcode screen checks or sets the passcode itself; Continue means it is done. A user
     * without a location picks one first.
     */
    suspend fun handlePasscodeOutput(output: PasscodeEntryOutput) = when (output) {
        PasscodeEntryOutput.BackClicked -> emitEvent(NavigateToWelcome)
        PasscodeEntryOutput.CloseClicked -> emitEvent(CloseLogin)
        is PasscodeEntryOutput.Continue -> {
            if (holder().isLocationEmpty == true) emitEvent(NavigateToLocations) else showWelcome()
        }
        // The passcode screen starts the reset itself; nothing is left for the coordinator.
        PasscodeEntryOutput.ForgotPasscodeClickedOverride -> Unit
    }

    /** After the phone number was changed the user logs in with the new one. */
    suspend fun handleUpdatePhoneOutput(output: UpdatePhoneCoordinatorOutput) = when (output) {
        UpdatePhoneCoordinatorOutput.Success -> emitEvent(PopUpToPhoneNumberEntry())
        UpdatePhoneCoordinatorOutput.Canceled -> Unit
    }

    /** The welcome screen names the user by the preferred name, else the first name. */
    suspend fun showWelcome() {
        val preferences = userRepository.getUserPreferences()
        val name = preferences.userName.ifBlank { preferences.userFirstName }
        emitEvent(ShowWelcomeScreen(WelcomeInput(true, name)))
    }

    /**
     * A plain log-in ends at home. A user from an external sign-up has just ordered a card: the
     * direct deposit takeover comes first when the organisation shows cash flow, then Google Pay.
     */
    suspend fun handleWelcomeContinued() {
        if (!holder().fromExternalSignup) {
            emitEvent(NavigateToHome)
            return
        }
        showLoadingState()
        safeApiCall(onError = { hideLoadingState(); emitEvent(NavigateToGooglePay) }) {
            // Without a selected location there are no organisation settings to read.
            val locationId = locationRepository.getPreferences().locationId ?: run {
                hideLoadingState()
                emitEvent(NavigateToGooglePay)
                return@safeApiCall
            }
            // Both requests run at the same time.
            val (settingsResult, cardResult) = coroutineScope {
                val settings = async { payRepository.getOrganizationSettings(locationId) }
                val cardAccount = async { walletAccountRepository.getCardAccount() }
                Pair(settings.await(), cardAccount.await())
            }
            hideLoadingState()
            // Only when both calls succeed and showCashFlow is set does the takeover appear; every
            // other outcome goes on to Google Pay.
            if (settingsResult is Either.Success && cardResult is Either.Success && settingsResult.value.showCashFlow) {
                emitEvent(HandleDirectDeposit(cardResult.value))
            } else {
                emitEvent(NavigateToGooglePay)
            }
        }
    }

    /** Asks for the SMS code for the stored number; a resend keeps the user on the code screen. */
    suspend fun requestLogInCode(forResend: Boolean) {
        showLoadingState()
        safeApiCall(onError = { error -> showError(error.toLogInCodeDialogContent()) }) {
            val phoneNumber = holder().strippedPhoneNumber
            handle(
                unauthenticatedV2Repository.requestLogInCode(GetLogInCodeRequest(phoneNumber)),
                onSuccess = {
                    hideLoadingState()
                    if (forResend) {
                        emitEvent(ShowToastAndStartPhoneCodeResendTimeout())
                    } else {
                        navigateToPhoneCodeEntry(this@LoginCoordinatorViewModel)
                    }
                },
                onFailure = { error -> showError(error.toLogInCodeDialogContent()) },
            )
        }
    }

    /** Any output this coordinator doesn't handle is logged, and the log-in closes. */
    suspend fun onUnexpectedOutput() {
        logWarning(logger, "Unexpected output")
        emitEvent(CloseLogin)
    }

    private suspend fun showError(dialogContent: app.messaging.DialogContent) {
        hideLoadingState()
        emitEvent(ShowErrorDialog(dialogContent))
    }

    /** The loading overlay of the coordinator is its overlay view. */
    suspend fun hideLoadingState() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }

    suspend fun showLoadingState() = updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

    /**
     * Runs [block]; an exception it throws (cancellation aside) becomes an unknown error with code
     * 905, handed to [onError].
     */
    private suspend fun safeApiCall(onError: suspend (ApiError) -> Unit, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(UnknownError(e, 905, DialogContent.Error(errorCode = 905)))
        }
    }

    /** Hands a result's value to [onSuccess], or its error to [onFailure]. */
    private suspend fun <T> handle(
        result: Either<T, ApiError>,
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (ApiError) -> Unit,
    ) = when (result) {
        is Either.Success -> onSuccess(result.value)
        is Either.Failure -> onFailure(result.value)
    }

    companion object {
        /**
         * The code screen for the stored number (the static that LoginContinuationFour's frame
         * resumes: it keeps the view model across the read of the state holder).
         */
        @JvmStatic
        suspend fun navigateToPhoneCodeEntry(viewModel: LoginCoordinatorViewModel) =
            viewModel.emitEvent(ShowPhoneCodeEntry(PhoneCodeEntryInput(viewModel.holder().formattedPhoneNumber)))
    }
}
