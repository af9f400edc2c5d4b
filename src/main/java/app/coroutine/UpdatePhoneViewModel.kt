/*
 * Drives a phone-number change as a chain of screens, first confirming the old number, then the
 * passcode, then sending and checking an SMS code for the new number, and last redeeming an
 * e-mailed link token. Screen outputs enter through the handle...Output methods, and background
 * work enters through emitSideEffect, which launches one coroutine per action on the injected
 * dispatcher. Every step reads and writes the shared UpdatePhoneCoordinatorStateHolder (old and
 * new numbers, passcode, SMS code, forFindAccount) and reports progress by emitting navigation or
 * dialog events. Each network step shows the overlay first and resets the view state on every
 * outcome, including thrown exceptions, so the overlay is never left up by a failed call. The
 * forFindAccount flag splits the flow: when it is set, the verified token becomes a session and
 * user details and settings are loaded before finishing; when it is clear, the flow finishes as
 * soon as the token is verified.
 */
package app.coroutine

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserDetailsFetcher
import app.analytics2.EventTracker
import app.biometrics.BiometricsHandler
import app.config.AppConfiguration
import delegates.resolveLogger
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.logging.logDefault
import app.model.failure
import app.model.success
import app.model.UnknownError
import app.preauth.AuthSessionStore
import app.preauth.PasscodeBiometricsRepository
import app.users.remote.UsersRepository
import auth2.PhoneVerificationRepository
import auth2.UnauthenticatedAuthService
import app.signup.send.SendCodeDefaults
import app.ui3.ErrorReporter
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.account.updatephone.impl.R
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
 * Holds the flow's state through the base class's state holder and view state. It emits events
 * rather than navigating itself, so each method's visible effect is the sequence of events it
 * emits.
 */
internal class UpdatePhoneViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val appConfiguration: AppConfiguration,
    private val authHandler: SendCodeDefaults,
    private val unauthenticatedAuthRepository: PhoneVerificationRepository,
    private val unauthenticatedAuthService: UnauthenticatedAuthService,
    internal val v2UsersRepository: UsersRepository,
    internal val getAndPersistUserDetails: UserDetailsFetcher,
    private val authRepository: AuthSessionStore,
    private val biometricsHandler: BiometricsHandler,
    private val analytics: EventTracker,
    private val passcodeBiometricsRepository: PasscodeBiometricsRepository,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    savedStateHandle
) {

    /**
     * Runs the base class's setup, which in turn calls createStateHolder and createViewState
     * defined below.
     */
    init {
        initialize()
    }

    /** The base class keeps the holder untyped; this flow always holds an [UpdatePhoneCoordinatorStateHolder]. */
    private suspend fun holder(): UpdatePhoneCoordinatorStateHolder = getStateHolder() as UpdatePhoneCoordinatorStateHolder

    /**
     * Only the transition to loading starts the flow, by opening the old-number screen. A false
     * value is ignored, so a repeated true would emit the navigation again.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            viewModelScope.launch(dispatcher) {
                emitEvent(
                    NavigateToPhoneNumberEntry(oldPhoneEntryInput, holder().forFindAccount)
                )
            }
        }
    }

    /**
     * Seeds the holder from the coordinator input. Only the passcode and old number come from
     * outside; the new number, formatted number and SMS code start unset and are filled in by
     * later steps.
     */
    override fun createStateHolder(): StateHolder {
        val coordinatorInput = input as UpdatePhoneCoordinatorInput
        return UpdatePhoneCoordinatorStateHolder(
            passcode = coordinatorInput.passcode,
            oldPhoneNumber = coordinatorInput.phoneNumber
        )
    }

    /**
     * The view state starts with no overlay; showOverlay derives an overlay state from the current
     * one.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState =
        UpdatePhoneCoordinatorViewState()

    /**
     * Each call launches its own coroutine, so the caller does not wait. Work started here runs
     * after any holder update the caller already made, and it may overlap other launched work.
     */
    fun emitSideEffect(action: UpdatePhoneAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleUserDetailsAndSettings -> handleUserDetailsAndSettings(action.userId)
                is SendPhoneCode -> sendPhoneCode(action)
                // The e-mailed link's token (the activity's PHONE_TAG authentication).
                is AuthenticateUpdatePhone -> completePhoneNumberUpdate(action.token)
            }
        }
    }

    /**
     * Stores the number the user typed as the old number before moving on, because verifyPasscode
     * later sends it with the passcode.
     */
    suspend fun checkOldPhoneNumber(oldPhoneNumber: String) {
        updateStateHolder { (it as UpdatePhoneCoordinatorStateHolder).copy(oldPhoneNumber = oldPhoneNumber) }
        val holder = holder()
        emitEvent(NavigateToPasscodeEntry(holder.forFindAccount))
    }

    /**
     * The verificationCode is the e-mailed link token that AuthenticateUpdatePhone carries. It is
     * sent with the old number and strippedPhoneNumber, and if either is unset it is sent as an
     * empty string rather than skipped.
     */
    suspend fun completePhoneNumberUpdate(verificationCode: String) {
        val holder = holder()
        updateViewState { UpdatePhoneCoordinatorViewState.showOverlay(it as UpdatePhoneCoordinatorViewState) }
        val tagDelegate = LoggerTagDelegate()
        try {
            // Returns an Either. Only exceptions thrown by the call or by the steps after it reach
            // the catch block, which shows a generic dialog built from error code 905.
            val result = unauthenticatedAuthRepository.verifyNewPhoneToken(
                holder.oldPhoneNumber ?: "",
                holder.strippedPhoneNumber ?: "",
                verificationCode
            )
            when (result) {
                is Either.Success -> {
                    val token = result.value
                    emitEvent(ShowSimpleCheckToast(2131887530))
                    // The holder is read again here rather than reused from the snapshot above. An
                    // unauthenticated user stores the token as the session (requireUserId) and loads
                    // details and settings for its user before finishing. An authenticated user finishes right away.
                    if (holder().forFindAccount) {
                        // In this branch the view state is not reset here, so the overlay stays up
                        // until handleUserDetailsAndSettings resets it on its own outcome.
                        val userId = authHandler.requireUserId(token)
                        // Goes through emitSideEffect, so details loading runs in a new coroutine
                        // and this method returns before that work ends.
                        emitSideEffect(HandleUserDetailsAndSettings(userId))
                    } else {
                        emitEvent(Finish(true))
                        updateViewState { UpdatePhoneCoordinatorViewState() }
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.reportApiError(resolveLogger(tagDelegate), result.value)
                    val error = result.value
                    // A 410 response gets a fixed two-resource dialog passed with false; every
                    // other failure code shows the server's own dialog content passed with true.
                    if (error.responseCode != 410) {
                        emitEvent(ShowErrorDialog(error.dialogContent, true))
                    } else {
                        emitEvent(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131887104),
                                    StringOrResValue.ResValue(2131887739)
                                ),
                                false
                            )
                        )
                    }
                    // Both failure dialogs are emitted before the reset, so the overlay clears
                    // after the dialog event.
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
            }
        } catch (e: Exception) {
            // Any exception, whether from the request, requireUserId or event emission, ends here.
            // The reset runs after the dialog event, the same order as the failure branch.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logDefault(
                resolveLogger(tagDelegate),
                e
            )
            emitEvent(ShowErrorDialog(dialogContent, true))
            updateViewState { UpdatePhoneCoordinatorViewState() }
            Either.failure(error)
        }
    }

    /**
     * Although the parameter is named token, completePhoneNumberUpdate passes it the user id from
     * requireUserId. The same value is used for both requests.
     */
    suspend fun handleUserDetailsAndSettings(token: String) {
        val tagDelegate = LoggerTagDelegate()
        try {
            // Details and settings are requested in parallel
            val results = coroutineScope {
                // Inside coroutineScope, if either request throws, the other is cancelled and the
                // exception reaches the catch block below, so neither result is used.
                val userDetails = async { getAndPersistUserDetails.fetchUserDetails(token) }
                val userSettings = async { v2UsersRepository.getUserSettings(token) }
                Pair(userDetails.await(), userSettings.await())
            }
            val userDetailsResult = results.first
            val userSettingsResult = results.second
            // The details result is checked first. When details fail, the settings result is
            // dropped even if it succeeded, so at most one error dialog is shown.
            when (userDetailsResult) {
                is Either.Success -> when (userSettingsResult) {
                    is Either.Success -> {
                        val values = Pair(userDetailsResult.value, userSettingsResult.value)
                        val settings = userSettingsResult.value as UserSettings
                        // The launch-lock flag comes from the server settings. Saving it and
                        // clearing requiresReauthentication happen only when both requests
                        // succeed, so a partial failure leaves the stored session data unchanged.
                        authRepository.saveAuthData { it.copy(isOnLaunchLockEnabled = settings.isLaunchLockEnabled) }
                        authRepository.requiresReauthentication = false
                        val passcode = holder().passcode ?: ""
                        // The passcode entered earlier in the flow is stored for biometric unlock
                        // only when fingerprint unlock is enabled and the passcode is not blank.
                        // An unset passcode becomes "" and is skipped.
                        if (passcodeBiometricsRepository.getPreferences().isFingerprintEnabled && !passcode.isBlank()) {
                            passcodeBiometricsRepository.savePasscode(passcode)
                        }
                        // Finish is emitted before the reset, matching the authenticated branch of
                        // completePhoneNumberUpdate.
                        emitEvent(Finish(true))
                        updateViewState { UpdatePhoneCoordinatorViewState() }
                        Either.success(values)
                    }
                    is Either.Failure -> {
                        ErrorReporter.reportApiError(resolveLogger(tagDelegate), userSettingsResult.value)
                        val error = userSettingsResult.value
                        updateViewState { UpdatePhoneCoordinatorViewState() }
                        val dialogContent = error.dialogContent
                        // The second dialog argument is the negation of forFindAccount here,
                        // unlike the fixed true and false used in other methods.
                        emitEvent(ShowErrorDialog(dialogContent, !holder().forFindAccount))
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.reportApiError(resolveLogger(tagDelegate), userDetailsResult.value)
                    val error = userDetailsResult.value
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    val dialogContent = error.dialogContent
                    emitEvent(ShowErrorDialog(dialogContent, !holder().forFindAccount))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logDefault(
                resolveLogger(tagDelegate),
                e
            )
            updateViewState { UpdatePhoneCoordinatorViewState() }
            val dialogContent = error.dialogContent
            emitEvent(ShowErrorDialog(dialogContent, !holder().forFindAccount))
            Either.failure(error)
        }
    }

    /**
     * The action's phoneNumber is the new number. The old number and passcode come from the holder
     * and are sent with it in one request.
     */
    suspend fun sendPhoneCode(action: SendPhoneCode) {
        // Returns before the overlay is shown if no formatted number has been stored.
        // handlePhoneNumberEntryOutput stores it before launching this action, and on resend it is
        // still held from that first send.
        val formattedNewPhoneNumber = holder().formattedPhoneNumber ?: return
        updateViewState { UpdatePhoneCoordinatorViewState.showOverlay(it as UpdatePhoneCoordinatorViewState) }
        val tagDelegate = LoggerTagDelegate()
        try {
            val phoneNumber = holder().oldPhoneNumber ?: ""
            val newPhoneNumber = action.phoneNumber
            val passcode = holder().passcode ?: ""
            val result = unauthenticatedAuthService.sendNewPhoneNumberCode(
                NewPhoneNumberCodeRequest(phoneNumber, newPhoneNumber, passcode)
            )
            when (result) {
                is Either.Success -> {
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    // On a resend the user is already on the code screen, so it only restarts the
                    // resend timer. A first send records the number and opens the code screen with
                    // the formatted number for display.
                    if (action.forResend) {
                        emitEvent(ShowToastAndStartPhoneCodeResendTimeout())
                    } else {
                        updateStateHolder { (it as UpdatePhoneCoordinatorStateHolder).copy(strippedPhoneNumber = action.phoneNumber) }
                        emitEvent(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(formattedNewPhoneNumber, false)))
                    }
                }
                is Either.Failure -> {
                    ErrorReporter.reportApiError(resolveLogger(tagDelegate), result.value)
                    val error = result.value
                    val isUnauthenticated = holder().forFindAccount
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    val code = error.responseCode
                    // Codes 406 and 429 send the user to contact support instead of a dialog. For
                    // example, a 429 here emits NavigateToContactSupportRequired with the
                    // forFindAccount value read just above.
                    if (code != 406 && code != 429) {
                        emitEvent(ShowErrorDialog(error.dialogContent, !isUnauthenticated))
                    } else {
                        emitEvent(NavigateToContactSupportRequired(isUnauthenticated))
                    }
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logDefault(
                resolveLogger(tagDelegate),
                e
            )
            val isUnauthenticated = holder().forFindAccount
            updateViewState { UpdatePhoneCoordinatorViewState() }
            val code = error.responseCode
            // The error built in this catch block goes through the same 406/429 routing as a
            // server failure, using whatever response code UnknownError carries.
            if (code != 406 && code != 429) {
                emitEvent(ShowErrorDialog(error.dialogContent, !isUnauthenticated))
            } else {
                emitEvent(NavigateToContactSupportRequired(isUnauthenticated))
            }
            Either.failure(error)
        }
    }

    /**
     * Repeats the SMS-code check with the smsCode saved after a successful ContinueClicked,
     * together with the stored old and new numbers. It reads one holder snapshot taken before the
     * call.
     */
    suspend fun resubmitPhoneCode() {
        val holder = holder()
        updateViewState { UpdatePhoneCoordinatorViewState.showOverlay(it as UpdatePhoneCoordinatorViewState) }
        val tagDelegate = LoggerTagDelegate()
        try {
            // Any of the three stored values that is unset is sent as an empty string.
            val result = unauthenticatedAuthRepository.verifyNewPhoneCode(
                holder.oldPhoneNumber ?: "",
                holder.strippedPhoneNumber ?: "",
                holder.smsCode ?: ""
            )
            when (result) {
                is Either.Success -> {
                    emitEvent(ShowSimpleCheckToast(2131887106))
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
                is Either.Failure -> {
                    ErrorReporter.reportApiError(resolveLogger(tagDelegate), result.value)
                    val error = result.value
                    // Failure leaves the user in place with the server's dialog; success only
                    // shows a toast and clears the overlay.
                    emitEvent(ShowErrorDialog(error.dialogContent, !holder.forFindAccount))
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logDefault(
                resolveLogger(tagDelegate),
                e
            )
            emitEvent(ShowErrorDialog(dialogContent, !holder.forFindAccount))
            updateViewState { UpdatePhoneCoordinatorViewState() }
            Either.failure(error)
        }
    }

    /**
     * Called directly from handlePasscodeEntryOutput after the passcode is saved, so the snapshot
     * read next already holds it.
     */
    suspend fun verifyPasscode() {
        val holder = holder()
        // The overlay is shown only for the unauthenticated flow, but the resets below run either
        // way.
        if (holder.forFindAccount) {
            updateViewState { UpdatePhoneCoordinatorViewState.showOverlay(it as UpdatePhoneCoordinatorViewState) }
        }
        val tagDelegate = LoggerTagDelegate()
        try {
            // Checks that the stored old number and passcode belong together. On success the user
            // goes on to enter the new number.
            val result = unauthenticatedAuthService.verifyPhonePasscodeMatch(
                PhonePasscodeMatchRequest(holder.oldPhoneNumber ?: "", holder.passcode ?: "")
            )
            when (result) {
                is Either.Success -> {
                    emitEvent(NavigateToPhoneNumberEntry(newPhoneEntryInput, holder.forFindAccount))
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
                is Either.Failure -> {
                    ErrorReporter.reportApiError(resolveLogger(tagDelegate), result.value)
                    val error = result.value
                    val code = error.responseCode
                    // 406 and 429 lead to contact support, as in sendPhoneCode. Other codes show
                    // the server dialog.
                    if (code != 406 && code != 429) {
                        emitEvent(ShowErrorDialog(error.dialogContent, !holder.forFindAccount))
                    } else {
                        emitEvent(NavigateToContactSupportRequired(holder.forFindAccount))
                    }
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                }
            }
        } catch (e: Exception) {
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logDefault(
                resolveLogger(tagDelegate),
                e
            )
            emitEvent(ShowErrorDialog(dialogContent, !holder.forFindAccount))
            updateViewState { UpdatePhoneCoordinatorViewState() }
            Either.failure(error)
        }
    }

    /**
     * Maps the passcode screen's outputs to events. Only Continue changes state, and any output
     * not listed ends the flow through handleUnexpectedOutput.
     */
    suspend fun handlePasscodeEntryOutput(
        output: PasscodeEntryOutput
    ) {
        when (output) {
            is PasscodeEntryOutput.BackClicked -> emitEvent(
                NavigateBack
            )
            is PasscodeEntryOutput.Continue -> {
                // The passcode must be in the holder before verifyPasscode runs, since that method
                // reads it from a fresh snapshot.
                updateStateHolder { (it as UpdatePhoneCoordinatorStateHolder).copy(passcode = output.enteredPasscode) }
                verifyPasscode()
            }
            is PasscodeEntryOutput.ForgotPasscodeClickedOverride -> emitEvent(
                NavigateToContactSupportRequired(holder().forFindAccount)
            )
            is PasscodeEntryOutput.CloseClicked -> emitEvent(
                Finish(false)
            )
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Continue verifies the code inline in the caller's coroutine, while Resend goes through
     * emitSideEffect and runs in the background.
     */
    suspend fun handlePhoneCodeEntryOutput(
        output: PhoneCodeEntryOutput
    ) {
        when (output) {
            is PhoneCodeEntryOutput.BackClicked -> emitEvent(
                NavigateBack
            )
            is PhoneCodeEntryOutput.CloseClicked -> emitEvent(
                Finish(false)
            )
            is PhoneCodeEntryOutput.ContinueClicked -> {
                // Without a stored new number, Continue does nothing: no overlay and no event.
                val newPhoneNumber = holder().strippedPhoneNumber ?: return
                updateViewState { UpdatePhoneCoordinatorViewState.showOverlay(it as UpdatePhoneCoordinatorViewState) }
                val tagDelegate = LoggerTagDelegate()
                try {
                    val phoneNumber = holder().oldPhoneNumber ?: ""
                    // The code is sent as typed. It is saved to the holder only after success, so
                    // resubmitPhoneCode never reuses a rejected code.
                    val result = unauthenticatedAuthRepository.verifyNewPhoneCode(
                        phoneNumber,
                        newPhoneNumber,
                        output.code
                    )
                    when (result) {
                        is Either.Success -> {
                            val token = result.value
                            updateStateHolder { (it as UpdatePhoneCoordinatorStateHolder).copy(smsCode = output.code) }
                            // The page-view event is tracked only for the authenticated flow.
                            if (!holder().forFindAccount) {
                                analytics.trackEvent("account:editPhoneNumber|success:pageview")
                            }
                            updateViewState { UpdatePhoneCoordinatorViewState() }
                            // The success value is the account's e-mail (the repository maps the
                            // response to it), where the link that completes the change was sent.
                            emitEvent(NavigateToSecurityCheck(token))
                        }
                        is Either.Failure -> {
                            ErrorReporter.reportApiError(resolveLogger(tagDelegate), result.value)
                            val error = result.value
                            updateViewState { UpdatePhoneCoordinatorViewState() }
                            // Code-check failures always show the server dialog with false, with
                            // no special handling for 406 or 429.
                            emitEvent(ShowErrorDialog(error.dialogContent, false))
                        }
                    }
                } catch (e: Exception) {
                    val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                    logDefault(
                        resolveLogger(tagDelegate),
                        e
                    )
                    updateViewState { UpdatePhoneCoordinatorViewState() }
                    emitEvent(ShowErrorDialog(error.dialogContent, false))
                    Either.failure(error)
                }
            }
            is PhoneCodeEntryOutput.ResendCodeClicked -> {
                val newPhoneNumber = holder().strippedPhoneNumber ?: return
                // Resends to the stored new number with forResend true, so sendPhoneCode restarts
                // the timer instead of opening the code screen again.
                emitSideEffect(SendPhoneCode(newPhoneNumber, true))
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The screen's tag tells the two number screens apart, and the tags must match the ones set in
     * the companion inputs. An unknown tag ends the flow.
     */
    suspend fun handlePhoneNumberEntryOutput(
        output: PhoneNumberEntryOutput
    ) {
        when (output) {
            is PhoneNumberEntryOutput.ContinueClicked -> when (output.tag) {
                "ENTER_OLD_PHONE_TAG" -> checkOldPhoneNumber(output.strippedPhoneNumber)
                "ENTER_NEW_PHONE_TAG" -> {
                    // Both number forms are stored before the send is launched, because
                    // sendPhoneCode needs the formatted number and later steps need the stripped
                    // one.
                    updateStateHolder {
                        (it as UpdatePhoneCoordinatorStateHolder).copy(
                            strippedPhoneNumber = output.strippedPhoneNumber,
                            formattedPhoneNumber = output.formattedPhoneNumber
                        )
                    }
                    emitSideEffect(SendPhoneCode(output.strippedPhoneNumber, false))
                }
                else -> handleUnexpectedOutput()
            }
            is PhoneNumberEntryOutput.BackClicked -> emitEvent(
                NavigateBack
            )
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Logs an IllegalStateException through the class logger and closes the flow with
     * Finish(false), the same result as pressing close.
     */
    suspend fun handleUnexpectedOutput() {
        logDefault(
            logger,
            IllegalStateException("Unexpected output")
        )
        emitEvent(Finish(false))
    }

    /**
     * The shared inputs for the two number screens differ only in their text resources and tag.
     * Each tag is matched literally in handlePhoneNumberEntryOutput.
     */
    companion object {
        /**
         * Shown after verifyPasscode succeeds. Its tag routes Continue to storing the number and
         * sending the SMS code.
         */
        val newPhoneEntryInput = PhoneNumberEntryInput(
            viewHeaderRes = R.string.your_new_phone_number,
            subtitleRes = R.string.your_new_phone_number_is_used_for_login,
            tag = "ENTER_NEW_PHONE_TAG",
        )
        /**
         * Shown first from onLoadingChanged. Its tag routes Continue to checkOldPhoneNumber.
         */
        val oldPhoneEntryInput = PhoneNumberEntryInput(
            viewHeaderRes = R.string.confirm_your_phone_number,
            subtitleRes = R.string.confirm_your_phone_number_to_continue,
            tag = "ENTER_OLD_PHONE_TAG",
        )
    }
}
