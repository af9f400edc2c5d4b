/*
 * Drives the flow for changing an account's email. Each step calls the user email service behind
 * UserEmailHolder and answers by emitting dialog, navigation or finish events. When
 * onLoadingChanged(true) fires, a verification is sent to the account and an SMS security check is
 * pushed. The entered email comes back through handleEvent, and a Continue launches updateEmail,
 * which sends the new address and pushes an EMAIL security check. runInScope and handleEvent each
 * launch a coroutine on the injected dispatcher and pick a suspend handler by event type. Every
 * request sets the CoordinatorViewState flag to true first and back to false in both fold
 * branches.
 */
package account.updateemail.viewmodel

import app.coordinator.ViewState
import app.coordinator.StateHolder
import com.alleria.account.updateemail.impl.R
import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.impl.manager.useremail.model.UpdateEmailRequest
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import app.coordinator.CoordinatorViewState
import app.emailentry.EntryItemSpec
import app.model.ApiError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mfa.MfaNotificationType
import app.account.UserEmailHolder
import app.ui3.reportError
import account.updateemail.viewmodel.ShowDialog as ColorsLambda
import account.updateemail.viewmodel.ToastAndFinish as ConfirmationViewModel
import account.updateemail.viewmodel.ShowGenericSimple as DisconnectAccountState
import account.updateemail.viewmodel.PushSecurityCheck as ComposerScope
import account.updateemail.viewmodel.CodeResent as CardConfirmationState

/**
 * Every coroutine this class launches runs on the injected dispatcher, and savedStateHandle is
 * handed up to BaseViewModel.
 */
class UpdateEmailViewModel @Inject constructor(
    private val userEmailRepository: UserEmailHolder,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Runs initialize() as soon as the ViewModel is constructed, after the constructor properties
     * have been assigned.
     */
    init {
        initialize()
    }

    /**
     * The base input must be an UpdateEmailCoordinatorInput, otherwise the cast throws; the state
     * holder starts from the email carried by that input.
     */
    override fun createStateHolder(): StateHolder = UpdateAddressCoordinatorStateHolder((input as UpdateEmailCoordinatorInput).email)

    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    /**
     * Only the switch to true does anything: it starts the first step, which sends the account
     * verification and pushes the SMS check. A switch to false is ignored.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            runInScope(DialogEffect)
        }
    }

    /**
     * A null output, or any type other than the two entry outputs, falls to handleUnexpectedOutput
     * and ends the flow without a result.
     */
    suspend fun handleEntryOutput(output: EntryItemSpec?) {
        when (output) {
            is EmailEntryOutput.ContinueClicked -> {
                // The state holder gets the typed address before the update is launched, so that
                // address is in place when updateEmail starts in its own coroutine.
                updateStateHolder { (it as UpdateAddressCoordinatorStateHolder).copy(email = output.emailAddress) }
                runInScope(UpdateEmailEvent(false))
            }
            is EmailEntryOutput.CloseClicked -> emitEvent(ConfirmationViewModel())
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Verifies an email address. A failure goes through handleFailure; a success clears the flag,
     * tracks a pageview and shows the generic simple screen.
     */
    suspend fun submitEmail(input: AgreementCompanion) {
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

        logDefault {
            userEmailRepository
                .userEmailManager
                .userEmailService
                .verifyEmail(input.email)
                .fold(
                    onFailure = {
                        reportError(this, it)
                        handleFailure(it)
                    },
                    onSuccess = {
                        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                        analytics.trackEvent("profile:editEmail|emailSecurityCheckSuccess:pageview")
                        emitEvent(
                            DisconnectAccountState(
                                input = GenericSimpleInput(
                                    title = StringOrResValue.ResValue(R.string.microloanDisconnectTitle),
                                    badgeCount = R.drawable.ic_avatar_success_received,
                                    subtitle = StringOrResValue.ResValue(R.string.microloanDisconnectDescription),
                                    message = StringOrResValue.ResValue(R.string.microloanDisconnectButton)
                                )
                            )
                        )
                    }
                )
        }
    }

    /**
     * Verifies the phone number. Failures are handled as in submitEmail. On success, a known email
     * finishes the flow with FinishWithUpdatedEmail and a success message.
     */
    suspend fun submitPhone(input: DetailType) {
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

        logDefault {
            userEmailRepository
                .userEmailManager
                .userEmailService
                .verifyAccount(input.phone)
                .fold(
                    onFailure = {
                        reportError(this, it)
                        handleFailure(it)
                    },
                    onSuccess = {
                        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                        analytics.trackEvent("profile:editEmail|phoneSecurityCheck:submit.success")
                        awaitSecurityCheck().email?.let {
                            // If no email is returned after a successful phone check, no
                            // confirmation is emitted; the email entry asks for the new address
                            // instead (the overlay is already hidden).
                            emitEvent(
                                ConfirmationViewModel(
                                    output = UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail(it),
                                    bodyString = R.string.microloanDisconnectSuccessMessage
                                )
                            )
                        }
                            ?: emitEvent(NavigateToEmailEntry(com.alleria.onboarding.base.api.entry.email.EmailEntryInput.Update()))
                    }
                )
        }
    }

    /**
     * Sends an account verification. With forResend true, success only emits
     * CardConfirmationState; with false it tracks a pageview and pushes the SMS security check.
     */
    suspend fun requestPhoneChange(event: VerifyAccountEvent) {
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

        logDefault {
            userEmailRepository
                .userEmailManager
                .userEmailService
                .sendAccountVerification()
                .fold(
                    onFailure = {
                        reportError(this, it)
                        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                        emitEvent(
                            ColorsLambda(
                                dialogContent = it.dialogContent,
                                closeFlowOnTap = false
                            )
                        )
                    },
                    onSuccess = {
                        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                        if (event.forResend) emitEvent(CardConfirmationState)
                        else {
                            // Tracked only on the first send; resends skip analytics.
                            analytics.trackEvent("profile:editEmail|phoneSecurityCheck:pageview")

                            // No initial contact method is given, and the help action does not
                            // allow more than one notification type.
                            emitEvent(
                                ComposerScope(
                                    SecurityCheckInput(
                                        closeTitleRes = R.string.SC_Title,
                                        closeMessageRes =  R.string.SC_Body,
                                        tertiaryButtonAction =
                                            SecurityCheckTertiaryButtonAction.GetHelp(allowMultipleNotificationTypes = false),
                                        initialContactMethod = null,
                                        mfaNotificationType = MfaNotificationType.SMS
                                    )
                                )
                            )
                        }
                    }
                )
        }
    }

    /**
     * If awaitSecurityCheck() yields no email, the method returns without changing the view state
     * or emitting anything.
     */
    suspend fun updateEmail(event: UpdateEmailEvent) {
        awaitSecurityCheck().email?.let { email ->
            updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }

            logDefault {
                userEmailRepository
                    .userEmailManager
                    .userEmailService
                    .updateEmail(UpdateEmailRequest(email))
                    .fold(
                        onFailure = {
                            reportError(this, it)
                            updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                            when (it.responseCode) {
                                // These client errors share one generic dialog; for example, a 409
                                // shows Error_Title and Error_Description rather than the server's
                                // dialog content.
                                400, 403, 409 -> emitEvent(
                                    ColorsLambda(
                                        dialogContent = DialogContent.GenericError(
                                            title = StringOrResValue.ResValue(R.string.Error_Title),
                                            message = StringOrResValue.ResValue(R.string.Error_Description),
                                        ),
                                        closeFlowOnTap = false
                                    )
                                )
                                // A 429 shows the TMR overlay strings. Any other code, such as
                                // 500, falls to the server-supplied dialogContent, and every
                                // branch keeps the flow open.
                                429 -> emitEvent(
                                    ColorsLambda(
                                        dialogContent = DialogContent.GenericError(
                                            title = StringOrResValue.ResValue(R.string.TMR_OverlayMessage),
                                            message = StringOrResValue.ResValue(R.string.TMR_OverlaySubtext),
                                        ),
                                        closeFlowOnTap = false
                                    )
                                )
                                else -> emitEvent(
                                    ColorsLambda(
                                        dialogContent = it.dialogContent,
                                        closeFlowOnTap = false
                                    )
                                )
                            }
                        },
                        onSuccess = {
                            updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }

                            if (!event.forResend) {
                                // First send only: tracks the pageview and pushes an EMAIL check
                                // prefilled with the address that was just submitted. A resend
                                // emits CardConfirmationState instead.
                                analytics.trackEvent("profile:editEmail|emailSecurityCheck:pageview")
                                emitEvent(
                                    ComposerScope(
                                        SecurityCheckInput(
                                            mfaNotificationType = MfaNotificationType.EMAIL,
                                            initialContactMethod = email,
                                            closeTitleRes = R.string.SC_Title,
                                            closeMessageRes= R.string.SC_Body
                                        )
                                    )
                                )
                            }
                            else emitEvent(CardConfirmationState)
                        }
                    )
            }
        }
    }

    /**
     * Shared failure path for submitEmail and submitPhone. Only here can a dialog close the flow
     * on tap: true by default, false for a 410.
     */
    suspend fun handleFailure(error: ApiError) {
        var dialogContent: DialogContent = error.dialogContent
        var closeFlowOnTap = true
        // 410 means the account is no longer available, so the flow stays open
        if (error.responseCode == 410) {
            // The message is deliberately empty, so the dialog shows only the title and the action
            // button text.
            dialogContent = DialogContent.Custom(
                title = StringOrResValue.ResValue(R.string.LinkAccounts_AccountUnavailable_Title),
                message = StringOrResValue.StringValue(""),
                buttonText = StringOrResValue.ResValue(R.string.LinkAccounts_AccountUnavailable_Action),
            )
            closeFlowOnTap = false
        }
        // The dialog is emitted before the flag is cleared, so the dialog event is queued ahead of
        // the state change.
        emitEvent(
            ColorsLambda(
                dialogContent = dialogContent,
                closeFlowOnTap = closeFlowOnTap,
            )
        )

        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
    }

    /**
     * The exception is created only for logging and is never thrown; the flow then finishes with
     * no output.
     */
    private suspend fun handleUnexpectedOutput() {
        val ex = IllegalStateException("Unexpected output")
        logDefault(ex)
        emitEvent(ConfirmationViewModel())
    }

    /**
     * The results of the screens the activity pushes (ResultHandler): the entered email goes on
     * as handleEntryOutput; a resend from the security check sends the code again by the same
     * channel (SMS: the phone check, EMAIL: the new address); a cancelled check ends the flow as
     * cancelled; a button of the message after the email check ends the flow with the new email.
     */
    fun handleEvent(event: Any) {
        // Events of a type not listed here are dropped silently, because this when has no else
        // branch.
        viewModelScope.launch(dispatcher) {
            when (event) {
                is AddCardAction -> handleEntryOutput(event.output)
                is OutputEffect -> when (val output = event.output) {
                    is com.alleria.securitycheck.api.SecurityCheckOutput.ResendLinkClicked ->
                        if (output.mfaNotificationType == MfaNotificationType.SMS) requestPhoneChange(VerifyAccountEvent(true))
                        else updateEmail(UpdateEmailEvent(true))
                    else -> emitEvent(ConfirmationViewModel())
                }
                is CoreButtonUpdater -> emitEvent(
                    awaitSecurityCheck().email?.let { ConfirmationViewModel(output = UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail(it)) }
                        ?: ConfirmationViewModel()
                )
            }
        }
    }

    /**
     * Each call starts its own coroutine in viewModelScope. The launched work is not awaited here
     * and stops when the ViewModel's scope is cancelled.
     */
    fun runInScope(effect: DetailsAction) {
        viewModelScope.launch(dispatcher) {
            when (effect) {
                is AgreementCompanion -> submitEmail(effect)
                is DetailType -> submitPhone(effect)
                is UpdateEmailEvent -> updateEmail(effect)
                is VerifyAccountEvent -> requestPhoneChange(effect)
                // DialogEffect is matched as a single object and always starts the first,
                // non-resend verification.
                DialogEffect -> requestPhoneChange(VerifyAccountEvent(false))
            }
        }
    }
}
