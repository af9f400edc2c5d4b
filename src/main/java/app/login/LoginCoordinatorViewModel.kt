package app.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.LoginUseCase
import app.coordinator.CoordinatorViewState
import app.logging.AppLogger
import app.logging.ErrorLogger
import app.model.ExceptionFailure
import app.model.Tuple
import app.model.toErrorDialogContent
import app.preauth.AuthSessionStore
import app.preauth.PayRepository
import app.preauth.PreAuthUserStorageHandler
import app.preauth.PreAuthV2Handler
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.user.UserPreferences
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.impl.manager.v2.model.GetLogInCodeRequest
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.androidextensions.api.util.DialogContent.Error as DialogError
import com.alleria.networking.api.models.Either

class LoginCoordinatorViewModel(
    private val authHandler: PreAuthUserStorageHandler,
    private val authRepository: AuthSessionStore,
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    private val performLogin: LoginUseCase,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val featureFlags: FeatureAccessProvider
) : BaseViewModel<LoginCoordinatorInput, LoginCoordinatorCoreEvent, CoordinatorViewState, LoginCoordinatorStateHolder>(
    savedStateHandle
) {


    init {
        initialize()
    }


    override fun createStateHolder() =
        LoginCoordinatorStateHolder(input.fromExternalSignup)


    override fun createViewState(stateHolder: LoginCoordinatorStateHolder) =
        CoordinatorViewState()

    private suspend fun decideInitialScreen() {

        val stateHolder = getStateHolder()

        // shouldDefaultToWelcome is nullable, so both null and false fall through to the NFC and
        // entry checks.
        if (stateHolder.shouldDefaultToWelcome == true) {
            emitEvent(LoginCoordinatorEvent.ShowWelcomeScreen)
        } else if (stateHolder.isNfcTransfer) {
            // Without NFC HCE the passcode screen is skipped and the user goes directly to Google
            // Pay.
            if (featureFlags.hasNfcHce()) {
                emitEvent(LoginCoordinatorEvent.ShowPasscodeScreen)
            } else {
                dispatchEvent(LoginCoordinatorCoreEvent.NavigateToGooglePay)
            }
        } else {
            val welcomeInput = loadWelcomeInput()
            emitEvent(LoginCoordinatorEvent.ShowEntryScreen(welcomeInput))
        }

    }

    private suspend fun loadWelcomeInput() = userRepository.loadUserData().let { preferences: UserPreferences ->
        val name = if (preferences.userFirstName.isBlank()) preferences.userName else preferences.userFirstName
        WelcomeInput(true, name)
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            dispatchEvent(LoginCoordinatorCoreEvent.CloseLogin)
        }
    }

    /**
     * This returns immediately. The core event is sent later on the dispatcher and is dropped if
     * viewModelScope has been cancelled.
     */
    fun dispatchEvent(event: LoginCoordinatorCoreEvent) {
        viewModelScope.launch(dispatcher) {
            sendCoreEvent(event)
        }
    }

    /**
     * Any output this coordinator doesn't handle is logged, and the login flow exits.
     */
    private suspend fun handleUnexpectedOutput() {
        AppLogger.warn("Unexpected output", tag)
        emitEvent(LoginCoordinatorEvent.Exit)
    }

    private suspend fun hideLoading() {
        // The state is replaced with a copy of its current value, so only isLoading changes.
        mutableViewState.emit(
            viewState.value.copy(
                isLoading = false
            )
        )
    }

    private suspend fun showLoading() {
        mutableViewState.emit(
            viewState.value.copy(
                isLoading = true
            )
        )
    }

    private suspend fun navigateToPhoneCodeEntry() {
        // The code entry screen is shown only when nothing is stored or a code is forced.
        // Otherwise the user goes straight to the entry screen.
        if (!authHandler.hasStoredCredentials() || authRepository.forceCodeEntry) {
            val stateHolder = getStateHolder()
            val loginPhoneCodeInput = PhoneCodeEntryInput(stateHolder.formattedPhoneNumber, 6, true)
            emitEvent(
                LoginCoordinatorEvent.ShowPhoneCodeEntry(loginPhoneCodeInput)
            )
        } else {
            val welcomeInput = loadWelcomeInput()
            emitEvent(LoginCoordinatorEvent.ShowEntryScreen(welcomeInput))
        }
    }

    private suspend fun fetchSettingsAndCards() {
        showLoading()
        val logger = ErrorLogger()
        try {
            // Both requests run at the same time. If either one throws, coroutineScope cancels the
            // other and rethrows, which ends up in the catch below.
            val (settingsResult, cardResult) = coroutineScope {
                val settings = async { payRepository.getOrganizationSettings() }
                val cardAccount = async { walletAccountRepository.getCardAccount() }
                Tuple(settings.await(), cardAccount.await())
            }
            // Only when both calls succeed and showCashFlow is set does the cash-flow deposit
            // screen appear. Every other outcome falls back to
            // NavigateToGooglePayWithMainActivity. Settings are checked first, so when both calls
            // fail only the settings failure is logged.
            when (settingsResult) {
                is Either.Success -> when (cardResult) {
                    is Either.Success -> {
                        val orgSettings: OrganizationSettings = settingsResult.value
                        val card: CardAccount = cardResult.value
                        // Loading is hidden on every branch before navigating, so no path leaves
                        // the spinner up.
                        hideLoading()
                        if (orgSettings.showCashFlow) {
                            emitEvent(LoginCoordinatorEvent.ShowCashFlowDeposit(card))
                        } else {
                            dispatchEvent(LoginCoordinatorCoreEvent.NavigateToGooglePayWithMainActivity)
                        }
                    }
                    is Either.Failure -> {
                        logger.logFailure(cardResult.value)
                        hideLoading()
                        dispatchEvent(LoginCoordinatorCoreEvent.NavigateToGooglePayWithMainActivity)
                    }
                }
                is Either.Failure -> {
                    logger.logFailure(settingsResult.value)
                    hideLoading()
                    dispatchEvent(LoginCoordinatorCoreEvent.NavigateToGooglePayWithMainActivity)
                }
            }
        } catch (e: Exception) {
            logger.logException(e)
            hideLoading()
            dispatchEvent(LoginCoordinatorCoreEvent.NavigateToGooglePayWithMainActivity)
        }
    }

    private suspend fun handlePhoneNumberOutput(output: PhoneNumberEntryOutput) {
        when (output) {
            is PhoneNumberEntryOutput.FindAccountClicked -> {
                emitEvent(LoginCoordinatorEvent.ShowFindAccount)
            }

            is PhoneNumberEntryOutput.BackClicked -> {
                emitEvent(LoginCoordinatorEvent.GoBack)
            }

            is PhoneNumberEntryOutput.ContinueClicked -> {
                // The number is stored before SendLoginPhoneCode is dispatched, because
                // requestLogInCode reads it back from the state holder.
                updateStateHolder { it.copy(phoneNumber = output.phoneNumber) }
                dispatchEvent(SendLoginPhoneCode(false))
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * @param output phone code entry output
     */
    private suspend fun handlePhoneCodeOutput(output: PhoneCodeEntryOutput) {
        when (output) {
            is PhoneCodeEntryOutput.BackClicked -> emitEvent(LoginCoordinatorEvent.GoBack)

            is PhoneCodeEntryOutput.ContinueClicked -> {
                showLoading()
                val logger = ErrorLogger()
                try {
                    // The phone number is the one saved when Continue was pressed on the phone
                    // number screen.
                    when (val result = performLogin.logIn(getStateHolder().phoneNumber, output.code)) {
                        is Either.Success -> {
                            val (defaultToWelcome, requiresVerification) = result.value
                            hideLoading()
                            // Verification takes precedence over defaultToWelcome. The flag is
                            // saved here so that decideInitialScreen can send the user to the
                            // welcome screen once verification finishes.
                            if (requiresVerification) {
                                updateStateHolder { it.copy(shouldDefaultToWelcome = defaultToWelcome) }
                                emitEvent(LoginCoordinatorEvent.ShowVerification)
                            } else if (defaultToWelcome) {
                                emitEvent(LoginCoordinatorEvent.ShowWelcomeScreen)
                            } else {
                                val welcomeInput = loadWelcomeInput()
                                emitEvent(LoginCoordinatorEvent.ShowEntryScreen(welcomeInput))
                            }
                        }
                        is Either.Failure -> {
                            val failure = result.value
                            logger.logFailure(failure)
                            hideLoading()
                            emitEvent(LoginCoordinatorEvent.ShowErrorDialog(failure.dialogContent))
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception is turned into the same 905 failure that requestLogInCode
                    // uses, so the user sees an error dialog instead of the flow ending.
                    val failure = ExceptionFailure(e, 905, DialogError(code = 905))
                    logger.logException(e)
                    hideLoading()
                    emitEvent(LoginCoordinatorEvent.ShowErrorDialog(failure.dialogContent))
                }
            }

            is PhoneCodeEntryOutput.ResendCodeClicked -> dispatchEvent(
                SendLoginPhoneCode(true)
            )

            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> emitEvent(
                LoginCoordinatorEvent.PopToTheFirstScreen()
            )

            is PhoneCodeEntryOutput.SignUpClicked -> {
                emitEvent(LoginCoordinatorEvent.ShowSignUp)
            }

            is PhoneCodeEntryOutput.ViewTroubleshootingClicked -> {
                emitEvent(LoginCoordinatorEvent.NavigateToLoginTroubleshooting)
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun requestLogInCode(output: SendLoginPhoneCode) {
        showLoading()
        val logger = ErrorLogger()
        try {
            val phoneNumberEntered = getStateHolder().phoneNumber
            when (val result = unauthenticatedV2Repository.requestLogInCode(GetLogInCodeRequest(phoneNumberEntered))) {
                is Either.Success -> {
                    hideLoading()
                    // A resend keeps the user on the code screen with a confirmation. A first send
                    // reports CodeSent so the coordinator can move on.
                    if (output.isResend) {
                        emitEvent(LoginCoordinatorEvent.ShowCodeResent())
                    } else {
                        dispatchEvent(LoginCoordinatorCoreEvent.CodeSent)
                    }
                }
                is Either.Failure -> {
                    val failure = result.value
                    logger.logFailure(failure)
                    hideLoading()
                    emitEvent(LoginCoordinatorEvent.ShowErrorDialog(failure.toErrorDialogContent()))
                }
            }
        } catch (e: Exception) {
            val failure = ExceptionFailure(e, 905, DialogError(code = 905))
            logger.logException(e)
            hideLoading()
            emitEvent(LoginCoordinatorEvent.ShowErrorDialog(failure.toErrorDialogContent()))
        }
    }

}
