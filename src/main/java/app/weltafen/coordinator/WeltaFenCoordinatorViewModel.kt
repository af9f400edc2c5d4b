/*
 * Runs a claim-wallet-account onboarding flow in which each screen reports a result and the view
 * model decides the next screen. Results reach the view model through dispatch (fragment results
 * keyed by request key) or onUpdatePhoneResult, and are routed to one handler per screen. Handlers
 * save what the user entered into a shared WeltaFenCoordinatorStateHolder: the deep link, SSN last
 * four, account reservation, email, both phone number forms and the terms still to show. They then
 * emit navigation events or start network work through sendEvent. The order is SSN entry, email
 * entry only when the reservation has no email, then the terms one at a time, then phone number,
 * code, sign-up, and finally the wallet claim.
 */
package app.weltafen.coordinator

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorInput
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryOutput
import app.coordinator.CoordinatorViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.model.LegacyError
import networking.safeApiCall
import app.preauth.PreAuthTermsHandler
import app.preauth.PreAuthV2Handler
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import app.coordinator.StateHolder
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.onboarding.weltafen.impl.alreadyactive.`AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$ContinueClicked` as AlreadyActiveContinueClicked
import com.alleria.onboarding.weltafen.impl.welcome.WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput
import app.account.SignUpUseCase
import app.terms.TermsFailure
import util.currentTermAndNext
import util.toTermsData

/**
 * The coordinator is responsible for scattering work and updating shared data for other onboarding
 * screens.
 */
@Suppress("TooManyFunctions")
class WeltaFenCoordinatorViewModel(
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val walletAccountRepository: WalletAccountRepository,
    private val unauthenticatedV2Repository: PreAuthV2Handler,
    private val unauthenticatedTermsRepository: PreAuthTermsHandler,
    private val userRepository: UserRepository,
    private val performSignUp: SignUpUseCase,
) : BaseViewModel(savedStateHandle) {

    /**
     * Requires the view model's input to be a WeltaFenCoordinatorInput, because the cast throws
     * ClassCastException for any other type. Only the deep link comes from input; every other
     * field starts empty and is filled in as the screens report back.
     */
    override fun createStateHolder() = WeltaFenCoordinatorStateHolder(
        weltaFenDeepLink = (input as WeltaFenCoordinatorInput).weltaFenDeepLink,
        ssnLastFour = null,
        accountReservation = null,
        email = null,
        strippedPhoneNumber = "",
        formattedPhoneNumber = "",
        termsData = null
    )

    /**
     * The same fixed state is returned for any holder; later changes happen only through
     * showLoading and hideLoading.
     */
    override fun createViewState(stateHolder: StateHolder) =
        CoordinatorViewState(true, false)

    init {
        // Runs BaseViewModel's setup at construction, before any screen output can be dispatched.
        initialize()
    }

    // region Output handlers

    /** Handles any unhandled outputs. */
    private suspend fun handleUnexpectedOutput() {
        // Logs and then emits HandleDefaultOutput, so an output with no specific branch still
        // produces an event instead of being dropped.
        logger.logDebug("Unexpected output", tag)
        emitEvent(WeltaFenCoordinatorEvent.HandleDefaultOutput)
    }

    suspend fun onAppIntroductionOutput(output: AppIntroductionOutput) =
        when (output) {
            is AppIntroductionOutput.ContinueClicked -> {
                // For a V2 link this value is the account reference token, not a KYC id, so SSN
                // entry receives whichever reference the link carries.
                val kycReferenceId =
                    stateHolder().weltaFenDeepLink.kycReferenceIdFromWeltaFenDeepLink()
                emitEvent(
                    WeltaFenCoordinatorEvent.NavigateToSsnEntry(
                        kycReferenceId = kycReferenceId
                    )
                )
            }

            is AppIntroductionOutput.BackClicked -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            else -> handleUnexpectedOutput()
        }

    /**
     * SSN entry is the step that supplies the account reservation and SSN last four that the later
     * sign-up and claim calls depend on.
     */
    internal suspend fun onOnSsnEntryOutput(output: SsnEntryOutput) =
        when (output) {
            is SsnEntryOutput.CloseClicked -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            is SsnEntryOutput.BackClicked -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            is SsnEntryOutput.NavigateToAccountAlreadyActive -> {
                emitEvent(
                    WeltaFenCoordinatorEvent.NavigateToAccountAlreadyActiveBottomSheet
                )
            }

            is SsnEntryOutput.Continue -> {
                // Both values are saved before the email check, so they are in the holder
                // whichever path follows.
                updateHolder {
                    copy(accountReservation = output.accountReservation, ssnLastFour = output.ssnLastFour)
                }
                val email = output.accountReservation.email
                // A reservation that already carries an email skips email entry and goes straight
                // to fetching terms.
                if (email == null) {
                    // Without a reserved email the user has to enter one.
                    emitEvent(WeltaFenCoordinatorEvent.NavigateToEmailEntry)
                } else {
                    updateHolder {
                        copy(email = email)
                    }
                    // The terms fetch runs in its own coroutine, so this handler returns before
                    // the terms screen or the next navigation is emitted.
                    sendEvent(WeltaFenCoordinatorAction.RequestTermsData)
                }
            }

            else -> handleUnexpectedOutput()
        }

    suspend fun onUpdatePhoneOutput(output: UpdatePhoneCoordinatorOutput) =
        when (output) {
            is UpdatePhoneCoordinatorOutput.Success -> {
                // Loads user data so the welcome screen can greet the user by name; any output
                // other than Success navigates back instead.
                val welcomeInput = loadWelcomeInput()
                emitEvent(WeltaFenCoordinatorEvent.NavigateToWelcome(welcomeInput))
            }

            else -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
        }

    suspend fun onTermsOutput(output: TermsOutput) =
        when (output) {
            is TermsOutput.BackClicked -> {
                // Clearing termsData means a later terms ContinueClicked finds no current term and
                // goes to the account phone step. The terms are fetched again only when SSN or
                // email entry sends RequestTermsData.
                updateHolder {
                    copy(termsData = null)
                }
                emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            }

            is TermsOutput.ContinueClicked -> {
                // A null termsData behaves like an exhausted list. Both halves become null, so the
                // flow moves on to the account phone.
                val (currentTerm, remainingTermsData) = stateHolder().termsData?.let { data ->
                    currentTermAndNext(termsData = data)
                } ?: Pair(null, null)
                // Example: after loadTermsData shows the first of three terms, each
                // ContinueClicked splits the stored remainder again. The second and third terms
                // are shown in turn, and the click after the last one lands here with no current
                // term.
                if (currentTerm == null) {
                    emitEvent(
                        WeltaFenCoordinatorEvent.NavigateToAccountPhone(
                            accountPhone = stateHolder().accountReservation?.phone
                        )
                    )
                } else {
                    // Only the remainder is stored, so the term being shown is never offered again
                    // by the next split.
                    updateHolder {
                        copy(termsData = remainingTermsData)
                    }
                    emitEvent(
                        WeltaFenCoordinatorEvent.NavigateToTerms(currentTerm)
                    )
                }
            }

            else -> handleUnexpectedOutput()
        }

    suspend fun onEmailEntryOutput(output: EmailEntryOutput) =
        when (output) {
            is EmailEntryOutput.BackClicked -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            is EmailEntryOutput.ContinueClicked -> {
                updateHolder {
                    copy(email = output.emailAddress)
                }
                // Entering an email leads to the same terms fetch that a reserved email triggers
                // in SSN entry.
                sendEvent(WeltaFenCoordinatorAction.RequestTermsData)
            }

            else -> handleUnexpectedOutput()
        }

    suspend fun onPhoneNumberEntryOutput(output: PhoneNumberEntryOutput) =
        when (output) {
            is PhoneNumberEntryOutput.BackClicked -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            is PhoneNumberEntryOutput.ContinueClicked -> {
                // Both number forms are kept: the stripped one goes to the code request and to
                // sign-up, while the formatted one is only displayed on the code entry screen.
                updateHolder {
                    copy(
                        strippedPhoneNumber = output.strippedPhoneNumber,
                        formattedPhoneNumber = output.formattedPhoneNumber
                    )
                }
                // forResend false makes a successful request navigate to code entry rather than
                // show the resend toast.
                sendEvent(WeltaFenCoordinatorAction.RequestSignUpPhoneCode(forResend = false))
            }
            else -> handleUnexpectedOutput()
        }

    suspend fun onPhoneCodeEntryOutput(output: PhoneCodeEntryOutput) =
        when (output) {
            is PhoneCodeEntryOutput.BackClicked -> emitEvent(WeltaFenCoordinatorEvent.NavigateBack)
            is PhoneCodeEntryOutput.ResendCodeClicked -> {
                // Requests the code for the number already in the holder; success shows a toast
                // and restarts the resend timeout without navigating.
                sendEvent(WeltaFenCoordinatorAction.RequestSignUpPhoneCode(forResend = true))
            }

            is PhoneCodeEntryOutput.ContinueClicked -> submitPhoneCode(output)
            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> {
                // Returns to phone number entry so a new number can overwrite both stored forms.
                emitEvent(WeltaFenCoordinatorEvent.PopUpToPhoneNumberEntry())
            }

            is PhoneCodeEntryOutput.ViewTroubleshootingClicked -> {
                emitEvent(WeltaFenCoordinatorEvent.PhoneCodeEntryStrictVerificationTroubleshootingClicked)
            }

            else -> handleUnexpectedOutput()
        }

    // endregion Output handlers

    // region Wallet
    suspend fun claimWalletAccount() {
        // The claim cannot be made without the SSN last four from SSN entry; in that case the
        // method returns before showing loading or emitting anything.
        val ssnLastFour = stateHolder().ssnLastFour ?: return

        showLoading()
        // The deep link version picks the call. V2 sends the account reference token and V3 sends
        // the KYC reference id, each together with the SSN last four.
        safeApiCall(
            call = {
                when (val weltaFenDeepLink = stateHolder().weltaFenDeepLink) {
                    is ClaimWalletAccountDeepLink.V2 -> walletAccountRepository.weltaFenV2(
                        weltaFenDeepLink.accountReferenceToken,
                        ssnLastFour
                    )

                    is ClaimWalletAccountDeepLink.V3 -> walletAccountRepository.weltaFenV3(
                        weltaFenDeepLink.kycReferenceId,
                        ssnLastFour
                    )
                }
            },
            onSuccess = {
                hideLoading()
                emitEvent(
                    WeltaFenCoordinatorEvent.NavigateToWalletOnboarding(
                        deepLink = stateHolder().weltaFenDeepLink
                    )
                )
            },
            onFailure = { error ->
                hideLoading()
                emitEvent(
                    WeltaFenCoordinatorEvent.ShowErrorDialog(
                        dialogContent = error.dialogContent,
                        finishAfterDismissed = true,
                        welcomeInput = loadWelcomeInput()
                    )
                )
            }
        )
    }
    // endregion Wallet

    // region Account
    internal suspend fun requestPhoneCode(uiEvent: WeltaFenCoordinatorAction.RequestSignUpPhoneCode) {
        // The number is read from the holder when the call runs, so it is the one most recently
        // saved by phone number entry.
        showLoading()
        safeApiCall(
            call = {
                unauthenticatedV2Repository.requestSignUpPhoneCode(
                    strippedPhoneNumber = stateHolder().strippedPhoneNumber
                )
            },
            onSuccess = {
                hideLoading()
                if (uiEvent.forResend) {
                    // Resends stay on the code entry screen, which gets the toast and a fresh
                    // timeout instead of a second navigation.
                    emitEvent(WeltaFenCoordinatorEvent.ShowToastAndStartCodeResendTimeout())
                } else {
                    emitEvent(
                        WeltaFenCoordinatorEvent.NavigateToPhoneCodeEntry(
                            PhoneCodeEntryInput(
                                phoneNumber = stateHolder().formattedPhoneNumber,
                            )
                        )
                    )
                }
            },
            onFailure = { error ->
                hideLoading()
                emitEvent(WeltaFenCoordinatorEvent.ShowErrorDialog(dialogContent = error.dialogContent))
            }
        )
    }

    /**
     * Signs up with the data gathered across the flow and, on success, hands off to the wallet
     * claim.
     */
    private suspend fun submitPhoneCode(uiEvent: PhoneCodeEntryOutput.ContinueClicked) {
        showLoading()

        val holder = stateHolder()
        // Both the reservation (from SSN entry) and the contact email are needed; if either is
        // missing the method returns without calling sign-up.
        val accountReservation = holder.accountReservation ?: return
        val contactEmail = holder.email ?: return

        // The block form of safeApiCall returns an Either rather than taking callbacks. The terms
        // passed are the holder's termsData terms, or an empty list when termsData is null.
        val response = safeApiCall {
            performSignUp(
                accountReservation.firstName,
                accountReservation.lastName,
                holder.strippedPhoneNumber,
                contactEmail,
                null,
                accountReservation.organizationId,
                uiEvent.code,
                null,
                stateHolder().termsData?.terms.orEmpty(),
                null
            )
        }

        // On success the loading state is left on. FinishCoordinator launches claimWalletAccount,
        // which sets loading again and clears it in its own callbacks.
        when (response) {
            is Either.Success -> sendEvent(WeltaFenCoordinatorAction.FinishCoordinator)
            is Either.Failure -> {
                val error = response.value
                // Only a LegacyError can carry the existing account's phone digits; any other
                // error type gives null here.
                val userPhoneLast4 = (error as? LegacyError)?.phoneLastFour

                hideLoading()

                // Example: a 409 whose LegacyError has phone digits opens the duplicate-email
                // sheet. A 409 without digits, or any other code, shows the generic error dialog.
                if (error.responseCode == 409 && userPhoneLast4 != null) {
                    val duplicateEmailBottomSheetInput = DuplicateEmailBottomSheetInput(
                        emailUsedToLoginWithGoogle = contactEmail,
                        existingAccountLastDigitsOfPhoneNumber = userPhoneLast4
                    )

                    emitEvent(
                        WeltaFenCoordinatorEvent.NavigateToDuplicateEmailBottomSheet(
                            duplicateEmailBottomSheetInput
                        )
                    )
                } else {
                    emitEvent(
                        WeltaFenCoordinatorEvent.ShowErrorDialog(
                            dialogContent = error.dialogContent
                        )
                    )
                }
            }
        }
    }
    // endregion Account

    // region Terms
    suspend fun loadTermsData() {
        // Called through RequestTermsData once an email is known, either reserved or entered.
        showLoading()
        safeApiCall(
            call = { unauthenticatedTermsRepository.fetchTerms() },
            onSuccess = { terms ->
                hideLoading()

                if (terms.isEmpty()) {
                    // No terms. Continue with the account phone.
                    emitEvent(
                        WeltaFenCoordinatorEvent.NavigateToAccountPhone(
                            accountPhone = stateHolder().accountReservation?.phone
                        )
                    )
                } else {
                    // TermsFailure.ACCOUNT is passed to the conversion along with the fetched
                    // terms.
                    val termsData = terms.toTermsData(termsFailure = TermsFailure.ACCOUNT)
                    // The first element of the pair is shown now and the second is stored. Each
                    // later terms ContinueClicked repeats the split on what was stored.
                    val (currentTerm, remainingTermsData) = currentTermAndNext(termsData = termsData)

                    updateHolder {
                        copy(termsData = remainingTermsData)
                    }
                    // When the split yields no current term, the remainder is still stored but no
                    // navigation event is emitted.
                    if (currentTerm != null) {
                        emitEvent(WeltaFenCoordinatorEvent.NavigateToTerms(currentTerm))
                    }
                }
            },
            onFailure = { error ->
                hideLoading()
                emitEvent(WeltaFenCoordinatorEvent.ShowErrorDialog(dialogContent = error.dialogContent))
            }
        )
    }
    // endregion Terms

    // region Actions
    private fun sendEvent(uiEvent: WeltaFenCoordinatorAction) {
        // Each action runs in its own coroutine on the injected dispatcher within viewModelScope,
        // so callers do not wait for it and the work is cancelled when the view model is cleared.
        viewModelScope.launch(dispatcher) {
            when (uiEvent) {
                WeltaFenCoordinatorAction.FinishCoordinator -> claimWalletAccount()
                WeltaFenCoordinatorAction.RequestTermsData -> loadTermsData()
                is WeltaFenCoordinatorAction.RequestSignUpPhoneCode -> requestPhoneCode(uiEvent)
            }
        }
    }

    private suspend fun showLoading() {
        // The cast assumes the current view state is a CoordinatorViewState, as createViewState
        // produces.
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }
    }

    private suspend fun hideLoading() {
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
    }
    // endregion Actions

    suspend fun loadWelcomeInput(): WelcomeInput {
        // Welcome input is built from the repository's user data, not from the coordinator's state
        // holder.
        val userData = userRepository.loadUserData()

        // Example: a first name of "" or only spaces is blank, so userName is used as the welcome
        // name instead.
        val firstName = userData.userFirstName.takeIf { it.isNotBlank() }
            ?: userData.userName
        return WelcomeInput(
            isLogin = false,
            name = firstName
        )
    }

    private val tag: String = "WeltaFenCoordinatorViewModel"

    /**
     * Every read goes through BaseViewModel's getStateHolder and is cast to the concrete holder
     * type created in createStateHolder.
     */
    private suspend fun stateHolder(): WeltaFenCoordinatorStateHolder =
        getStateHolder() as WeltaFenCoordinatorStateHolder

    /**
     * Lets handlers write copy(...) against the concrete holder; the transform receives the
     * current holder and returns its replacement.
     */
    private suspend fun updateHolder(transform: WeltaFenCoordinatorStateHolder.() -> WeltaFenCoordinatorStateHolder) =
        updateStateHolder { (it as WeltaFenCoordinatorStateHolder).transform() }

    /** The update-phone flow's result (WeltaFenCoordinatorActivity's update-phone launcher). */
    fun onUpdatePhoneResult(output: UpdatePhoneCoordinatorOutput) {
        // Launched on the same scope and dispatcher as dispatch, so update-phone results are
        // handled like other screen outputs.
        viewModelScope.launch(dispatcher) { onUpdatePhoneOutput(output) }
    }

    /**
     * A screen's result, delivered under its fragment result key: the output (under "output_key")
     * goes to that screen's handler.
     */
    @Suppress("DEPRECATION")
    fun dispatch(requestKey: String, result: Bundle) {
        // A result without an output parcelable is ignored entirely; not even the
        // unexpected-output event is emitted.
        val output: Any = result.getParcelable<Parcelable>("output_key") ?: return
        viewModelScope.launch(dispatcher) {
            // Each key casts the output to that screen's output type. A mismatched type throws
            // ClassCastException, except for the account-already-active key, which checks the type
            // instead of casting.
            when (requestKey) {
                "app_introduction_key" -> onAppIntroductionOutput(output as AppIntroductionOutput)
                "ssn_entry_key" -> onOnSsnEntryOutput(output as SsnEntryOutput)
                "terms_key" -> onTermsOutput(output as TermsOutput)
                "email_entry_key" -> onEmailEntryOutput(output as EmailEntryOutput)
                "phone_number_entry_key" -> onPhoneNumberEntryOutput(output as PhoneNumberEntryOutput)
                "phone_code_entry_key" -> onPhoneCodeEntryOutput(output as PhoneCodeEntryOutput)
                "claim_account_welcome_key" -> when (output as WeltaFenWelcomeOutput) {
                    is WeltaFenWelcomeOutput.ContinueClicked -> emitEvent(weltafen.NavigateToAppIntroduction)
                    else -> emitEvent(weltafen.CloseFlow)
                }
                "account_already_active_key" -> when (output) {
                    is AlreadyActiveContinueClicked -> emitEvent(weltafen.NavigateToLogin)
                    else -> emitEvent(weltafen.CloseFlow)
                }
                "duplicate_email_bottom_sheet_key" -> when (output as DuplicateEmailBottomSheetOutput) {
                    is DuplicateEmailBottomSheetOutput.ContactSupportClicked -> emitEvent(weltafen.NavigateToContactSupport)
                    is DuplicateEmailBottomSheetOutput.UpdateEmailClicked -> emitEvent(weltafen.PopUpToEmailOrSsnEntry)
                    else -> emitEvent(weltafen.NavigateToLogin)
                }
                // The welcome screen ends the flow: the account is claimed.
                "welcome_key" -> emitEvent(weltafen.NavigateToHome)
                else -> handleUnexpectedOutput()
            }
        }
    }
}

/** The reference the SSN entry claims with: the KYC reference id of a V3 link, the account token of a V2 one. */
private fun ClaimWalletAccountDeepLink.kycReferenceIdFromWeltaFenDeepLink(): String = when (this) {
    is ClaimWalletAccountDeepLink.V3 -> kycReferenceId
    is ClaimWalletAccountDeepLink.V2 -> accountReferenceToken
}
