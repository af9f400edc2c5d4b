package app.coroutine

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserDetailsFetcher
import app.analytics2.EventTracker
import app.biometrics.BiometricsHandler
import app.config.AppConfiguration
import delegates.ResultDelegates
import app.delegates.ResultUtils
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.ResultPair
import app.model.Success
import app.model.UnknownError
import app.preauth.AuthSessionStore
import app.preauth.PasscodeBiometricsRepository
import app.preauth.PreAuthSignInHandler
import app.preauth.PreAuthV2UsersHandler
import app.signup.send.SendCodeDefaults
import app.ui3.ErrorReporter
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.UserSettings
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.models.NewPhoneNumberCodeRequest
import com.alleria.networking.impl.models.PhonePasscodeMatchRequest
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * This coordinates the phone update steps: confirm the old number, check the passcode, enter the
 * new number, verify the sent code, then complete. The view state is reset after every request,
 * whatever the outcome.
 */
internal class UpdatePhoneViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val appConfiguration: AppConfiguration,
    private val authHandler: SendCodeDefaults,
    private val unauthenticatedAuthRepository: PreAuthSignInHandler,
    private val v2UsersRepository: PreAuthV2UsersHandler,
    private val getAndPersistUserDetails: UserDetailsFetcher,
    private val authRepository: AuthSessionStore,
    private val biometricsHandler: BiometricsHandler,
    private val analytics: EventTracker,
    private val passcodeBiometricsRepository: PasscodeBiometricsRepository,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<UpdatePhoneCoordinatorInput, UpdatePhoneCoordinatorStateHolder, UpdatePhoneCoordinatorViewState>(
    savedStateHandle
) {

    init {
        initialize()
    }

    /**
     * Every switch to loading launches a fresh navigation to old-number entry. Switching back to
     * false does nothing.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            viewModelScope.launch(dispatcher) {
                emitEventSafely(
                    NavigateToPhoneNumberEntry(oldPhoneEntryInput, getStateHolder().isUnauthenticated)
                )
            }
        }
    }

    /**
     * Only the passcode and the old number come from the input. The new number, its formatted form
     * and the verification code are filled in later by the entry screens.
     */
    override fun createStateHolder(): UpdatePhoneCoordinatorStateHolder {
        val coordinatorInput = input
        return UpdatePhoneCoordinatorStateHolder(
            passcode = coordinatorInput.passcode,
            phoneNumber = coordinatorInput.phoneNumber
        )
    }

    override fun createViewState(holder: UpdatePhoneCoordinatorStateHolder): UpdatePhoneCoordinatorViewState =
        UpdatePhoneCoordinatorViewState()

    /**
     * Each action runs in its own coroutine on the dispatcher. The caller does not wait for it,
     * and two actions are not ordered against each other.
     */
    fun emitSideEffect(action: UpdatePhoneAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleUserDetailsAndSettings -> handleUserDetailsAndSettings(action.userId)
                is SendPhoneCode -> sendPhoneCode(action)
            }
        }
    }

    /**
     * The old number is stored before navigating, because verifyPasscode later sends it with the
     * passcode.
     */
    suspend fun checkOldPhoneNumber(oldPhoneNumber: String) {
        updateStateHolder { copy(phoneNumber = oldPhoneNumber) }
        val holder = getStateHolder()
        emitEventSafely(NavigateToPasscodeEntry(holder.isUnauthenticated))
    }

    /**
     * A missing old or new number is sent as an empty string. The call is not skipped.
     */
    suspend fun completePhoneNumberUpdate(verificationCode: String) {
        val holder = getStateHolder()
        updateViewState { copy(isLoading = true) }
        val tagDelegate = LoggerTagDelegate()
        try {
            val result = unauthenticatedAuthRepository.updatePhoneNumber(
                holder.phoneNumber ?: "",
                holder.newPhoneNumber ?: "",
                verificationCode
            )
            when (result) {
                is Success -> {
                    val token = result.value
                    emitEventSafely(ShowSimpleCheckToast(2131887530))
                    // The holder is read again here rather than reused from the snapshot above. An
                    // unauthenticated user swaps the token for an auth token and loads details and
                    // settings before finishing. An authenticated user finishes right away.
                    if (getStateHolder().isUnauthenticated) {
                        val authToken = authHandler.authenticate(token)
                        // This launches a separate coroutine, so this method returns before
                        // details and settings are loaded.
                        emitSideEffect(HandleUserDetailsAndSettings(authToken))
                    } else {
                        emitEventSafely(Finish(true))
                        updateViewState { UpdatePhoneCoordinatorViewState() }
                    }
                }
                is Failure -> {
                    ErrorReporter.reportApiError(ResultUtils.tagOf(tagDelegate), result.error)
                    val error = result.error
                    // Code 410 shows a fixed dialog with the flag set to false. Every other code
                    // shows the server's dialog content with the flag set to true.
                    if (error.code != 410) {
                        emitEventSafely(ShowErrorDialog(error.dialogContent, true))
                    } else {
                        emitEventSafely(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131887104),
                                    StringOrResValue.ResValue(2131887739)
                                ),
                                false
                            )
                        )
                    }
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is logged and shown as a generic dialog built from code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            Logger2.logDefault(
                tag = ResultUtils.tagOf(tagDelegate),
                throwable = e
            )
            emitEventSafely(ShowErrorDialog(dialogContent, true))
            updateViewState { UpdatePhoneCoordinatorViewState() }
            Either.failure(error)
        }
    }

    suspend fun handleUserDetailsAndSettings(token: String) {
        val tagDelegate = LoggerTagDelegate()
        try {
            // Details and settings are requested in parallel
            val results = coroutineScope {
                val userDetails = async { getAndPersistUserDetails(token) }
                val userSettings = async { v2UsersRepository.getUserSettings(token) }
                ResultPair(userDetails.await(), userSettings.await())
            }
            val userDetailsResult = results.first
            val userSettingsResult = results.second
            // The details result is checked before the settings result, so when both fail only the
            // details error is reported and shown.
            when (userDetailsResult) {
                is Success -> when (userSettingsResult) {
                    is Success -> {
                        val values = ResultPair(userDetailsResult.value, userSettingsResult.value)
                        // The cast assumes the settings value is a UserSettings. Any other type
                        // throws here, and the catch below turns that into the 905 dialog.
                        val settings = userSettingsResult.value as UserSettings
                        authRepository.updateUserSettings { settings }
                        // This is cleared only after the new settings have been stored, so a
                        // failure above leaves reauthentication still required.
                        authRepository.requiresReauthentication = false
                        val passcode = getStateHolder().passcode ?: ""
                        // A null passcode becomes "" and is skipped, just like a blank one. It is
                        // saved for biometrics only when biometrics are enabled.
                        if (biometricsHandler.isBiometricsEnabled() && !passcode.isBlank()) {
                            passcodeBiometricsRepository.savePasscode(passcode)
                        }
                        emitEventSafely(Finish(true))
                        updateViewState { UpdatePhoneCoordinatorViewState() }
                        Either.success(values)
                    }
                    is Failure -> {
                        ErrorReporter.reportApiError(ResultDelegates.tagOf(tagDelegate), userSettingsResult.error)
                        val error = userSettingsResult.error
                        updateViewState { UpdatePhoneCoordinatorViewState() }
                        val dialogContent = error.dialogContent
                        emitEventSafely(ShowErrorDialog(dialogContent, !getStateHolder().isUnauthenticated))
                    }
                }
                is Failure -> {
                    ErrorReporter.reportApiError(ResultDelegates.tagOf(tagDelegate), userDetailsResult.error)
                    val error = userDetailsResult.error
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    val dialogContent = error.dialogContent
                    emitEventSafely(ShowErrorDialog(dialogContent, !getStateHolder().isUnauthenticated))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Logger2.logDefault(
                tag = ResultDelegates.tagOf(tagDelegate),
                throwable = e
            )
            updateViewState { UpdatePhoneCoordinatorViewState() }
            val dialogContent = error.dialogContent
            emitEventSafely(ShowErrorDialog(dialogContent, !getStateHolder().isUnauthenticated))
            Either.failure(error)
        }
    }

    suspend fun sendPhoneCode(action: SendPhoneCode) {
        // Without a formatted new number this returns before any request is made, and nothing is
        // shown. The number in the action is written to the holder only after a first send
        // succeeds. A resend keeps the stored number.
        val formattedNewPhoneNumber = getStateHolder().formattedNewPhoneNumber ?: return
        updateViewState { copy(isLoading = true) }
        val tagDelegate = LoggerTagDelegate()
        try {
            val phoneNumber = getStateHolder().phoneNumber ?: ""
            val newPhoneNumber = action.phoneNumber
            val passcode = getStateHolder().passcode ?: ""
            val result = unauthenticatedAuthRepository.dataSource.api.sendNewPhoneNumberCode(
                NewPhoneNumberCodeRequest(phoneNumber, newPhoneNumber, passcode)
            )
            when (result) {
                is Success -> {
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    if (action.isResend) {
                        emitEventSafely(ShowToastAndStartPhoneCodeResendTimeout())
                    } else {
                        updateStateHolder { copy(newPhoneNumber = action.phoneNumber) }
                        emitEventSafely(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(formattedNewPhoneNumber, false)))
                    }
                }
                is Failure -> {
                    ErrorReporter.reportApiError(ResultUtils.tagOf(tagDelegate), result.error)
                    val error = result.error
                    val isUnauthenticated = getStateHolder().isUnauthenticated
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    val code = error.code
                    // Codes 406 and 429 send the user to contact support instead of showing the
                    // server's dialog.
                    if (code != 406 && code != 429) {
                        emitEventSafely(ShowErrorDialog(error.dialogContent, !isUnauthenticated))
                    } else {
                        emitEventSafely(NavigateToContactSupportRequired(isUnauthenticated))
                    }
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            Logger2.logDefault(
                tag = ResultUtils.tagOf(tagDelegate),
                throwable = e
            )
            val isUnauthenticated = getStateHolder().isUnauthenticated
            updateViewState { UpdatePhoneCoordinatorViewState() }
            val code = error.code
            if (code != 406 && code != 429) {
                emitEventSafely(ShowErrorDialog(error.dialogContent, !isUnauthenticated))
            } else {
                emitEventSafely(NavigateToContactSupportRequired(isUnauthenticated))
            }
            Either.failure(error)
        }
    }

    /**
     * This resends the verification code stored by a successful code entry. If none was stored, an
     * empty string is sent.
     */
    suspend fun resubmitPhoneCode() {
        val holder = getStateHolder()
        updateViewState { copy(isLoading = true) }
        val tagDelegate = LoggerTagDelegate()
        try {
            val result = unauthenticatedAuthRepository.dataSource.verifyNewPhoneCode(
                holder.phoneNumber ?: "",
                holder.newPhoneNumber ?: "",
                holder.verificationCode ?: ""
            )
            when (result) {
                is Success -> {
                    emitEventSafely(ShowSimpleCheckToast(2131887106))
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
                is Failure -> {
                    ErrorReporter.reportApiError(ResultUtils.tagOf(tagDelegate), result.error)
                    val error = result.error
                    emitEventSafely(ShowErrorDialog(error.dialogContent, !holder.isUnauthenticated))
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            Logger2.logDefault(
                tag = ResultUtils.tagOf(tagDelegate),
                throwable = e
            )
            emitEventSafely(ShowErrorDialog(dialogContent, !holder.isUnauthenticated))
            updateViewState { UpdatePhoneCoordinatorViewState() }
            Either.failure(error)
        }
    }

    suspend fun verifyPasscode() {
        val holder = getStateHolder()
        // The loading state is shown only in the unauthenticated flow. The view state is still
        // reset afterwards in both flows.
        if (holder.isUnauthenticated) {
            updateViewState { copy(isLoading = true) }
        }
        val tagDelegate = LoggerTagDelegate()
        try {
            val result = unauthenticatedAuthRepository.dataSource.api.matchPhonePasscode(
                PhonePasscodeMatchRequest(holder.phoneNumber ?: "", holder.passcode ?: "")
            )
            when (result) {
                is Success -> {
                    // A matching passcode moves the user on to entering the new number.
                    emitEventSafely(NavigateToPhoneNumberEntry(newPhoneEntryInput, holder.isUnauthenticated))
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
                is Failure -> {
                    ErrorReporter.reportApiError(ResultUtils.tagOf(tagDelegate), result.error)
                    val error = result.error
                    val code = error.code
                    if (code != 406 && code != 429) {
                        emitEventSafely(ShowErrorDialog(error.dialogContent, !holder.isUnauthenticated))
                    } else {
                        emitEventSafely(NavigateToContactSupportRequired(holder.isUnauthenticated))
                    }
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            Logger2.logDefault(
                tag = ResultUtils.tagOf(tagDelegate),
                throwable = e
            )
            emitEventSafely(ShowErrorDialog(dialogContent, !holder.isUnauthenticated))
            updateViewState { UpdatePhoneCoordinatorViewState() }
            Either.failure(error)
        }
    }

    suspend fun handlePasscodeEntryOutput(
        output: PasscodeEntryOutput
    ) {
        when (output) {
            is PasscodeEntryOutput.BackClicked -> emitEventSafely(
                NavigateBack
            )
            is PasscodeEntryOutput.Continue -> {
                // The passcode must be in the holder before verifyPasscode runs, because that
                // method reads it from a holder snapshot taken on entry.
                updateStateHolder { copy(passcode = output.passcode) }
                verifyPasscode()
            }
            is PasscodeEntryOutput.ForgotPasscodeClickedOverride -> emitEventSafely(
                NavigateToContactSupportRequired(getStateHolder().isUnauthenticated)
            )
            is PasscodeEntryOutput.CloseClicked -> emitEventSafely(
                Finish(false)
            )
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handlePhoneCodeEntryOutput(
        output: PhoneCodeEntryOutput
    ) {
        when (output) {
            is PhoneCodeEntryOutput.BackClicked -> emitEventSafely(
                NavigateBack
            )
            is PhoneCodeEntryOutput.CloseClicked -> emitEventSafely(
                Finish(false)
            )
            is PhoneCodeEntryOutput.ContinueClicked -> {
                // This returns silently, without loading or a request, when no new number has been
                // stored yet.
                val newPhoneNumber = getStateHolder().newPhoneNumber ?: return
                updateViewState { copy(isLoading = true) }
                val tagDelegate = LoggerTagDelegate()
                try {
                    val phoneNumber = getStateHolder().phoneNumber ?: ""
                    val result = unauthenticatedAuthRepository.dataSource.verifyNewPhoneCode(
                        phoneNumber,
                        newPhoneNumber,
                        output.code
                    )
                    when (result) {
                        is Success -> {
                            val token = result.value
                            // The code is stored only after the server accepts it, so
                            // resubmitPhoneCode always resends a code that verified once.
                            updateStateHolder { copy(verificationCode = output.code) }
                            if (!getStateHolder().isUnauthenticated) {
                                // The success pageview is tracked only for authenticated users.
                                analytics.trackEvent("account:editPhoneNumber|success:pageview")
                            }
                            updateViewState { UpdatePhoneCoordinatorViewState() }
                            // The token is handed on through the event. The number update itself
                            // is not completed here.
                            emitEventSafely(PhoneCodeVerified(token))
                        }
                        is Failure -> {
                            ErrorReporter.reportApiError(ResultUtils.tagOf(tagDelegate), result.error)
                            val error = result.error
                            updateViewState { UpdatePhoneCoordinatorViewState() }
                            emitEventSafely(ShowErrorDialog(error.dialogContent, false))
                        }
                    }
                } catch (e: Exception) {
                    val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                    Logger2.logDefault(
                        tag = ResultUtils.tagOf(tagDelegate),
                        throwable = e
                    )
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    emitEventSafely(ShowErrorDialog(error.dialogContent, false))
                    Either.failure(error)
                }
            }
            is PhoneCodeEntryOutput.ResendCodeClicked -> {
                // The resend uses the stored raw number, not the formatted one.
                val newPhoneNumber = getStateHolder().newPhoneNumber ?: return
                emitSideEffect(SendPhoneCode(newPhoneNumber, true))
            }
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handlePhoneNumberEntryOutput(
        output: PhoneNumberEntryOutput
    ) {
        // One phone-entry screen serves both steps. The tag tells old-number entry apart from
        // new-number entry and must match the tags in the companion inputs.
        when (output) {
            is PhoneNumberEntryOutput.ContinueClicked -> when (output.tag) {
                "ENTER_OLD_PHONE_TAG" -> checkOldPhoneNumber(output.phoneNumber)
                "ENTER_NEW_PHONE_TAG" -> {
                    updateStateHolder {
                        copy(
                            newPhoneNumber = output.phoneNumber,
                            formattedNewPhoneNumber = output.formattedPhoneNumber
                        )
                    }
                    // The new number is stored before the send starts, since the send's early
                    // return depends on the formatted number set here.
                    emitSideEffect(SendPhoneCode(output.phoneNumber, false))
                }
                else -> handleUnexpectedOutput()
            }
            is PhoneNumberEntryOutput.BackClicked -> emitEventSafely(
                NavigateBack
            )
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Any output the flow does not expect is logged and closes the flow with Finish(false).
     */
    suspend fun handleUnexpectedOutput() {
        Logger2.logDefault(
            tag = loggerTag,
            throwable = IllegalStateException("Unexpected output")
        )
        emitEventSafely(Finish(false))
    }

    companion object {
        /**
         * The tag strings here are the keys that handlePhoneNumberEntryOutput branches on.
         */
        val newPhoneEntryInput = PhoneNumberEntryInput(
            headerTitle = R.string.your_new_phone_number,
            headerSubtitle = R.string.your_new_phone_number_is_used_for_login,
            tag = "ENTER_NEW_PHONE_TAG",
        )
        val oldPhoneEntryInput = PhoneNumberEntryInput(
            headerTitle = R.string.confirm_your_phone_number,
            headerSubtitle = R.string.confirm_your_phone_number_to_continue,
            tag = "ENTER_OLD_PHONE_TAG",
        )
    }
}
