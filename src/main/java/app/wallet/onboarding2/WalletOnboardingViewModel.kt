/*
 * Drives a wallet onboarding coordinator: screen results and flow events come in through
 * onHandleEvent and are passed to one handler per screen output. Each handler reads or changes the
 * coordinator state holder (WalletOnboardingCoordinatorStateHolder) and then either emits a
 * navigation event or dispatches a DetailsState step. dispatchAction starts each step in its own
 * coroutine on ioDispatcher, while sendEvent routes in place; outputRouter maps steps to the
 * private handlers. The card steps form a chain: AddCardAction creates the account, NextStepAction
 * leads to the order confirmation, and each Skip step moves to the next screen until
 * routeCardActivation. A handler that changes the holder has to call getCoordinatorState again
 * before it can see its own change.
 */
package app.wallet.onboarding2

import androidx.lifecycle.SavedStateHandle
import android.os.Bundle
import android.os.Parcelable
import com.alleria.wallet.onboarding.impl.signup.coordinator.CoordinatorEvent
import app.messaging.ConversationKitInitializer
import app.analytics2.EventTracker
import app.config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import app.preauth.AuthSessionStore
import app.preauth.PayRepository
import app.preauth.PreAuthCardProgramHandler as PreAuthCardProgramSource
import app.preauth.TermsRepository
import app.suspend.LocationRepository
import app.suspend.SuspendSource
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import app.text.OrdinalSuffix
import app.braze.BrazeTracker
import app.braze.BrazeTracker as DefaultBrazeTracker
import app.transactions.AddressVerifier
import app.verification.status.NeedsReview
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified
import app.verification.status.NotStarted
import app.verification.status.NeedsAdditionalInfo
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.profile.Address
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedInput
import com.braze.models.outgoing.BrazeProperties
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import util.logApiError
import logging.logException
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import account.model.CardType
import app.config.AppFlavor
import app.onboarding.persona.PersonaFlowMode
import app.ui2.TermsSwipeHelper
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.onboarding.base.api.terms.TermsInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerOutput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import app.terms.TermsEffect
import app.terms.TermsState
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import events.SetUserId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.Logger
import app.model.UnknownError as GenericError
import app.model.success
import util.logError
import util.toTriple
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import app.passcode.PasscodeLayout
import app.logging.LoggerTagDelegate
import app.logging.e
import app.model.left
import app.ui3.reportError
import account.model.CardTier
import account.model.CustomerType
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import delegates.resolveOrFallback
import app.terms.TermsFailure
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerInput
import app.log.log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.logError
import app.model.failure

import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedOutput
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import app.coordinator.StateHolder
import com.alleria.models.api.terms.Term
import app.cydevel.CydeVelRepository
import app.model.error
import androidx.activity.result.ActivityResult
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import app.wallet.onboarding2.NavigateToAccountApproved as NavigateToBalanceV2InstantRoot
import app.wallet.onboarding2.NavigateToKycPrecursor as NavigateToAsyncKyc
import app.wallet.onboarding2.NavigateToKycStatus as NavigateToAsyncKycStatus
import app.pipeline.WalletAccountRepository as CardAccountCreator
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import app.model.ApiError
import com.alleria.R
/**
 * walletAccountRepository is used in two ways: as a WalletAccountRepository for shipping info and
 * order submission, and through the cardAccountCreator cast for account creation. In the shown
 * code, analytics is read only for hasNfcHce when the state holder is built, and ioDispatcher is
 * used only by dispatchAction.
 */
internal class WalletOnboardingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher,
    private val analytics: ConversationKitInitializer,
    private val payRepository: PayRepository,
    internal val walletRepository: SuspendSource,
    private val termsRepository: TermsRepository,
    internal val walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationRepository,
    private val authRepository: AuthSessionStore,
    private val userRepository: UserRepository,
    private val cardProgramRepository: PreAuthCardProgramSource,
    private val analytics2: EventTracker,
    private val brazeTracker: BrazeTracker,
    private val appConfiguration: AppConfiguration,
    private val getUsDeliverableAddress: AddressVerifier,
    private val kycRepository: CydeVelRepository,
) : BaseViewModel(savedStateHandle) {

    /**
     * Runs the base class's initialize() during construction. Property initializers declared
     * further down this class, such as shouldKeepToggleVisible and outputRouter, run only after
     * this block has finished.
     */
    init {
        initialize()
    }

    /**
     * Casts the base holder to the concrete type built by createStateHolder. A holder of any other
     * type would throw ClassCastException here.
     */
    private suspend fun getCoordinatorState(): WalletOnboardingCoordinatorStateHolder =
        getStateHolder() as WalletOnboardingCoordinatorStateHolder

    /**
     * transform runs with the cast holder as its receiver, so a bare copy(...) inside it is the
     * holder's own copy. Whatever it returns becomes the stored holder.
     */
    private suspend fun updateCoordinatorState(
        transform: WalletOnboardingCoordinatorStateHolder.() -> WalletOnboardingCoordinatorStateHolder,
    ) = updateStateHolder { (it as WalletOnboardingCoordinatorStateHolder).transform() }

    /**
     * Same pattern as updateCoordinatorState, applied to the view state: the current value is cast
     * to WalletOnboardingViewState and replaced by the transform's result.
     */
    private suspend fun updateOnboardingViewState(
        transform: WalletOnboardingViewState.() -> WalletOnboardingViewState,
    ) = updateViewState { (it as WalletOnboardingViewState).transform() }

    /**
     * When the holder's payment-availability flag is set, this emits a UI navigation event
     * directly. Otherwise it hands NavigateToDetails to the router in a new coroutine through
     * dispatchAction.
     */
    suspend fun awaitCoordinatorState() {
        val coordinatorState = getCoordinatorState()
        if (coordinatorState.isGooglePayAvailable) {
            emitEvent(NavigateToGooglePay)
        } else {
            dispatchAction(NavigateToDetails)
        }
    }

    /**
     * Picks the next screen for an address. An address that came from KYC goes to the save screen
     * and is stored at once. Any other address goes to the confirmation screen, which takes its
     * deliverable and secondary-info flags from the address itself.
     */
    suspend fun resolveAddressStatus(address: Address) {
        val coordinatorState = getCoordinatorState()
        // The flag is read from the snapshot taken above, so both checks of hasAddressFromKyc see
        // the same value even if the holder changes in between.
        if (coordinatorState.hasAddressFromKyc) {
            emitEvent(
                NavigateToAddressSave(
                    address = address,
                    requirePhysicalCard = coordinatorState.requirePhysicalCard,
                ),
            )
        } else {
            emitEvent(
                NavigateToAddressConfirmation(
                    address = address,
                    isDeliverable = address.isDeliverable,
                    isMissingSecondaryInfo = address.isMissingSecondaryInfo,
                    showBack = true,
                    showClose = coordinatorState.allowFlowCancellation,
                ),
            )
        }
        // Runs after the navigation event only for an address from KYC; a confirmed address is
        // stored when the user confirms it.
        if (coordinatorState.hasAddressFromKyc) {
            updateAddress(address)
        }
    }



    /**
     * Stores the new KYC status and the name taken from its address, then branches on
     * resolveUpgradeStatus() to emit the matching status screen or dispatch OnKycPassed.
     * oldKycStatus is captured before the update so the StillProcessing branch can tell whether
     * the status changed.
     */
    internal suspend fun handleKycStatus(state: UpdateKycState) {
        val coordinatorState = getCoordinatorState()
        val oldKycStatus = coordinatorState.kycStatus
        val kycStatus = state.kycStatus
        // raltaRel takes precedence over address. When both are null, fullName is stored as an
        // empty string rather than null.
        val address = kycStatus.raltaRel ?: kycStatus.address
        updateCoordinatorState {
            copy(
                fullName = address?.fullName.orEmpty(),
                kycStatus = kycStatus,
            )
        }
        // The holder is read again after the update, so minimumAge, paycardMode and
        // allowFlowCancellation below come from the state that already holds the new status.
        val updatedCoordinatorState = getCoordinatorState()
        when (kycStatus.resolveUpgradeStatus()) {
            is Passed -> {
                // Tracking is skipped when shouldTrack is false, but the OnKycPassed step below is
                // dispatched either way. A missing inquiryId is sent as an empty string to both
                // trackers.
                if (state.shouldTrack) {
                    val inquiryIdProp = kycStatus.inquiryId.orEmpty()
                    analytics2.trackEvent(
                        eventName = "branch_card_passed_kyc",
                        properties = mapOf("inquiry_id" to inquiryIdProp),
                    )
                    // The Braze event gets its own BrazeProperties, filled from a one-entry array,
                    // so it carries exactly one property, inquiry_id.
                    val brazeProperties = BrazeProperties()
                    for ((key, value) in arrayOf("inquiry_id" to kycStatus.inquiryId.orEmpty())) {
                        brazeProperties.addProperty(key, value)
                    }
                    (brazeTracker as DefaultBrazeTracker).braze.logCustomEvent(
                        "branch_card_passed_kyc",
                        brazeProperties,
                    )
                }
                // The router turns OnKycPassed into routeAfterKyc and passes the holder's
                // isPasscodeConfirmed as it stands when the step runs.
                dispatchAction(OnKycPassed)
            }

            is NeedsAdditionalInfo -> {
                analytics2.trackEvent("onboardingV2:kyc|preAdditionalDocumentation:pageview")

                // showClose follows allowFlowCancellation. The tertiary text and button are given
                // only when paycardMode is V2; in any other mode both are null.
                val allowFlowCancelling = updatedCoordinatorState.allowFlowCancellation
                val isV2 = updatedCoordinatorState.paycardMode == PaycardMode.V2
                // Text resources are only shown for the V2 paycard
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.AdditionalInfo(
                            tertiaryLabelRes = if (isV2) 2131887071 else null,
                            tertiaryButtonRes = if (isV2) 2131887072 else null,
                            showClose = allowFlowCancelling,
                        ),
                    ),
                )
            }

            is UnderAge -> {
                if (state.shouldTrack) {
                    analytics2.trackKycFailure(null)
                }
                // Falls back to 18 when the status has no minimumAge. Example: minimumAge 21 gives
                // minAge "21" and minAgeWithSuffix "21" followed by whatever OrdinalSuffix.of(21)
                // returns.
                val minimumAge = updatedCoordinatorState.kycStatus?.minimumAge ?: 18
                val ageSuffix = OrdinalSuffix.of(minimumAge)
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.UnderAge(
                            minAge = minimumAge.toString(),
                            showClose = updatedCoordinatorState.allowFlowCancellation,
                            minAgeWithSuffix = "$minimumAge$ageSuffix",
                        ),
                    ),
                )
            }

            is Unspecified -> {
                if (state.shouldTrack) {
                    analytics2.trackKycFailure(kycStatus.message)
                }
                // In V2 paycard mode an unspecified result still leads to the account-approved
                // screen (NavigateToBalanceV2InstantRoot is an import alias of
                // NavigateToAccountApproved). In other modes it leads to the failed status screen,
                // which shows the status message as the reason.
                if (updatedCoordinatorState.paycardMode == PaycardMode.V2) {
                    emitEvent(
                        NavigateToBalanceV2InstantRoot(
                            AccountApprovedInput(updatedCoordinatorState.allowFlowCancellation),
                        ),
                    )
                } else {
                    emitEvent(
                        NavigateToAsyncKycStatus(
                            KycStatusViewState.Failed(reason = kycStatus.message),
                        ),
                    )
                }
            }

            is NeedsReview -> {
                // Unlike the passed branch, this branch sends the needs-review event only to
                // analytics2. Nothing is logged to Braze.
                if (state.shouldTrack) {
                    val inquiryIdProp = kycStatus.inquiryId.orEmpty()
                    analytics2.trackEvent(
                        "branch_card_needs_review_kyc",
                        mapOf("inquiry_id" to inquiryIdProp),
                    )
                }
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.NeedsReview(showClose = updatedCoordinatorState.allowFlowCancellation),
                    ),
                )
            }

            is StillProcessing -> {
                analytics2.trackEvent("onboardingV2:kyc|delayed:pageview")
                // The second argument is true only when the state is eligible and the new status
                // equals the one held before this call. Example: a repeated check that returns an
                // identical status while eligible passes true; a changed status passes false.
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.StillProcessing(),
                        state.isEligible && state.kycStatus == oldKycStatus,
                    ),
                )
            }

            is NotStarted -> {
                // A status that has not started goes to the full details update in V2 mode. In any
                // other mode it goes to the KYC precursor screen (an alias of
                // NavigateToKycPrecursor), whose close button follows allowFlowCancellation.
                if (updatedCoordinatorState.paycardMode == PaycardMode.V2) {
                    emitEvent(NavigateToAllDetailsUpdate)
                } else {
                    emitEvent(
                        NavigateToAsyncKyc(
                            KycPrecursorInput(updatedCoordinatorState.allowFlowCancellation),
                        ),
                    )
                }
            }
        }
    }

    // ---- from WalletOnboardingViewModel.2.kt
    // Creates the card account from the coordinator state and shows the outcome;
    // any failure ends in a retry dialog.
    suspend fun processOnboardingState() {
        // All inputs for the account request come from this single snapshot; the holder is not
        // read again during the request.
        val state = getCoordinatorState()
        // The progress indicator is shown only when no physical card is required; the success,
        // failure and exception paths below all hide it.
        if (!state.requirePhysicalCard) {
            updateOnboardingViewState { copy(progressVisible = true) }
        }
        // Birthdate and card type are sent only for PAYCARD accounts. Example: a STANDARD account
        // gives (null, null), so createCardAccount receives birthdate = null and cardType = null.
        val cardAccountOption = if (state.accountType == CardType.PAYCARD) {
            state.kycStatus?.birthdate to state.accountType
        } else {
            null to null
        }
        val birthDate = cardAccountOption.first
        val accountType = cardAccountOption.second

        val address = state.address
        // When no address is stored, the method makes no request and emits nothing.
        if (address != null) {
            try {
                val lookUpResult = state.instantCardLookUpResult
                // An instant card lookup result switches the request to createInstantCardAccount;
                // missing terms become an empty list in both branches.
                val result = if (lookUpResult != null) {
                    // The instant path sends the lookup's organization id and user token, and uses
                    // STANDARD when no account type is set. requireNotNull throws
                    // IllegalArgumentException if no business type was chosen, and the catch below
                    // turns that into the 905 retry dialog.
                    cardAccountCreator.createInstantCardAccount(
                        address,
                        lookUpResult.organizationId,
                        state.termsData?.terms ?: listOf(),
                        lookUpResult.userToken,
                        state.accountType ?: CardType.STANDARD,
                        requireNotNull(state.selectedBusinessType),
                    )
                } else {
                    // hasExistingAccount is true only when the KYC status exists and its flag is
                    // true; a null status counts as false.
                    cardAccountCreator.createCardAccount(
                        address = address,
                        terms = state.termsData?.terms ?: listOf(),
                        createPhysicalCard = state.requirePhysicalCard || false,
                        hasExistingAccount = state.kycStatus?.hasExistingAccount == true,
                        birthdate = birthDate,
                        cardType = accountType,
                        businessStructure = state.selectedBusinessType,
                    )
                }

                when (result) {
                    is Success -> {
                        // The account is stored first, so that the NextStepAction dispatched below
                        // leads to showOrderConfirmation with the new account already in the
                        // holder.
                        processCardAccount(result.value)
                        updateOnboardingViewState { copy(progressVisible = false) }
                        dispatchAction(NextStepAction)
                    }
                    is Failure -> {
                        // The request failed with an API error: it is logged, progress is hidden,
                        // and a retry dialog shows the error's own dialog content.
                        logApiError(logger, result.error)
                        updateOnboardingViewState { copy(progressVisible = false) }
                        emitEvent(RetryRequestAction(result.error.dialogContent))
                    }
                }
            } catch (e: Exception) {
                // Any exception from building the request or from the call itself becomes an
                // UnknownError with code 905 and the same retry dialog.
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                logException(logger, e)
                updateOnboardingViewState { copy(progressVisible = false) }
                emitEvent(RetryRequestAction(error.dialogContent))
                Either.failure(error)
            }
        }
    }

    // ---- from WalletOnboardingViewModel.3.kt
    suspend fun routeAfterKyc(switchPasscodeConfirmed: Boolean) {
        // The branch depends on whether the KYC status carries an address in raltaRel or in
        // address. A null status counts as having no address.
        val kycStatus = getCoordinatorState().kycStatus
        when {
            kycStatus?.raltaRel != null || kycStatus?.address != null -> {
                updateCoordinatorState { copy(currentRoute = CardRoute.PrimaryAddress) }
            }
            else -> {
                // With no KYC address the route becomes KycResult, ResetAction(null) is emitted,
                // and the method returns before the brand step below.
                updateCoordinatorState { copy(currentRoute = CardRoute.KycResult()) }
                emitEvent(ResetAction(address = null))
                return
            }
        }

        // For the brand matched in the first branch, BusinessRuleAction.CompleteAction leads the
        // router to store the KYC address and create the account. Every other brand goes through
        // KycAction.CheckIfUsDeliverableAddress, which the router passes on to
        // loadDeliveryAddress.
        when (appConfiguration.brand) {
            AppFlavor.UberProCard ->
                dispatchAction(BusinessRuleAction.CompleteAction)
            else ->
                dispatchAction(KycAction.CheckIfUsDeliverableAddress(
                    passcodeConfirmed = switchPasscodeConfirmed
                ))
        }
    }

    /**
     * Stores the chosen business type in the holder before dispatching the step, because
     * processOnboardingState later reads selectedBusinessType from the holder.
     */
    suspend fun handleBusinessTypeSelection(
        event: BusinessTypeSelectionOutput
    ) {
        when (event) {
            is BusinessTypeSelectionOutput.BackClicked -> {
                emitEvent(BackNavigation)
            }

            is BusinessTypeSelectionOutput.ContinueClicked -> {
                val businessTypeSelectionOutput = event
                updateCoordinatorState {
                    copy(selectedBusinessType = businessTypeSelectionOutput.selectedBusinessType)
                }
                // The same KycAction.BooleanState(success = false) step is dispatched after the
                // date-of-birth entry.
                dispatchAction(KycAction.BooleanState(success = false))
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    /**
     * Continue takes the first term from termsData, stores the remaining terms and the Terms
     * route, and then shows that term. With no term it falls back to handleUnexpectedOutput.
     */
    suspend fun handleCardTermsPrimer(
        event: CardTermsPrimerOutput
    ) {
        when (event) {
            is CardTermsPrimerOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }

            is CardTermsPrimerOutput.ContinueClicked -> {
                // currentTermAndNext splits the stored terms into the term to show now and the
                // rest. When termsData is null, both parts are null.
                val determinePair = getCoordinatorState().termsData?.let {
                    TermsSwipeHelper.currentTermAndNext(it)
                } ?: (null to null)

                val term = determinePair.first
                val nextTermsData = determinePair.second

                // The holder is updated before the null check, so even when no term is found,
                // termsData is replaced (possibly with null) and the route is set to Terms.
                updateCoordinatorState {
                    copy(
                        termsData = nextTermsData,
                        currentRoute = CardRoute.Terms(
                            showClose = true,
                            triggerPoint = TermsTriggerPoint.PrimerContinue
                        )
                    )
                }
                // With no term to show, the flow ends in NoneState through handleUnexpectedOutput.
                if (term == null) {
                    handleUnexpectedOutput()
                    return
                }

                // Inline terms are rebuilt with showBack forced to true and all other fields kept. Other
                // term types are passed through unchanged.
                when (term) {
                    is TermsInput.Inline ->
                        emitEvent(NavigateToTerms(
                            TermsInput.Inline(
                                term = term.term,
                                position = term.position,
                                flow = term.flow,
                                termsSize = term.termsSize,
                                showBack = true,
                                showClose = term.showClose,
                            )
                        ))

                    else ->
                        emitEvent(NavigateToTerms(term))
                }
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    /**
     * Continue writes the entered date into the held KYC status and dispatches the same step as
     * the business type screen. Back and close only navigate.
     */
    suspend fun handleDobEntry(
        event: DobEntryOutput
    ) {
        when (event) {
            is DobEntryOutput.ContinueClicked -> {
                val dobEntryOutput = event
                // The date is set on a copy of the existing status; if kycStatus is null it stays
                // null and the entered date is not stored.
                updateCoordinatorState {
                    copy(kycStatus = kycStatus?.copy(birthdate = dobEntryOutput.dateOfBirth))
                }
                dispatchAction(KycAction.BooleanState(success = false))
            }

            is DobEntryOutput.BackClicked -> {
                emitEvent(BackNavigation)
            }

            is DobEntryOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    /**
     * Continue launches the identity flow in STANDARD view mode, built from the holder's lookup
     * result, location link and passcode flag. Close ends the flow.
     */
    suspend fun handleKycPrecursor(
        event: KycPrecursorOutput
    ) {
        when (event) {
            is KycPrecursorOutput.ContinueClicked -> {
                val stateHolder = getCoordinatorState()
                // A user counts as an instant card user whenever a lookup result is held. The same
                // result supplies userToken, which is null without a lookup.
                val instantCardUser = stateHolder.instantCardLookUpResult != null

                val hasLocationAddress = stateHolder.usingLocationLink
                val isPasscodeSet = getCoordinatorState().isPasscodeConfirmed
                val deviceSetupUrl = stateHolder.instantCardLookUpResult?.userToken
                val personaInput = PersonaInput(
                    flowType = PersonaFlowType.Onboarding(
                        viewMode = PersonaFlowMode.STANDARD,
                        instantCardUser = instantCardUser,
                        usingLocationLink = hasLocationAddress,
                        passcodeConfirmed = isPasscodeSet,
                        userToken = deviceSetupUrl
                    )
                )
                emitEvent(LaunchPersonaAction(personaInput))
            }
            is KycPrecursorOutput.CloseClicked -> emitEvent(CloseNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    // ---- from WalletOnboardingViewModel.4.kt
    /*
     * Handles the outputs of the KYC status, passcode entry, paycard requirements and
     * terms screens of the wallet onboarding flow.
     */
    private suspend fun handleKycStatus(event: KycStatusOutput) {
        // Handles only the continue, tertiary and close outputs; each continue branch depends on
        // which status screen sent it.
        when (event) {
            is KycStatusOutput.ContinueClicked -> {
                // Failed and UnderAge both retry the instant card lookup. StillProcessing
                // dispatches PersonaFinishedState(null), which the router turns into
                // loadKycStatus, so the status is fetched again.
                when (val status = event.status) {
                    is KycStatusViewState.AdditionalInfo -> {
                        // personaInProgress is set before the additional-information flow starts.
                        // That flow's view mode is ADDITIONAL_INFORMATION, while the precursor
                        // screen uses STANDARD.
                        updateCoordinatorState {
                            copy(personaInProgress = true)
                        }
                        analytics2.trackEvent(
                            eventName = "onboardingV2:kyc|preAdditionalDocumentation:primary.tap"
                        )
                        val holder = getCoordinatorState()
                        emitEvent(
                            LaunchPersonaAction(
                                personaInput = PersonaInput(
                                    flowType = PersonaFlowType.Onboarding(
                                        viewMode = PersonaFlowMode.ADDITIONAL_INFORMATION,
                                        instantCardUser = holder.instantCardLookUpResult != null,
                                        usingLocationLink = holder.usingLocationLink,
                                        passcodeConfirmed = getCoordinatorState().isPasscodeConfirmed,
                                        userToken = holder.instantCardLookUpResult?.userToken
                                    )
                                )
                            )
                        )
                    }

                    is KycStatusViewState.Failed -> emitEvent(RetryInstantCardLookUp)
                    is KycStatusViewState.NeedsReview -> {
                        analytics2.trackEvent(status.mixpanelContinueEvent)
                        emitEvent(CloseNavigation)
                    }

                    is KycStatusViewState.StillProcessing -> dispatchAction(PersonaFinishedState(null))
                    is KycStatusViewState.UnderAge -> {
                        analytics2.trackEvent(status.mixpanelContinueEvent)
                        emitEvent(RetryInstantCardLookUp)
                    }
                }
            }

            is KycStatusOutput.TertiaryClicked -> {
                // Only the AdditionalInfo screen has a valid tertiary action. It records
                // hasSelectedSkipForNow and goes on to passcode creation. Any other status returns
                // early, so the tertiary analytics event is not sent.
                when (event.status) {
                    is KycStatusViewState.AdditionalInfo -> {
                        updateCoordinatorState {
                            copy(hasSelectedSkipForNow = true)
                        }
                    }

                    else -> {
                        handleUnexpectedOutput()
                        return
                    }
                }
                analytics2.trackEvent(eventName = "onboardingV2:kyc|preAdditionalDocumentation:tertiary.tap")
                // Starts passcode creation with canGoBack = false. buildPasscodeEntryState
                // therefore shows the back button, and the close button only when the flow is not
                // a root screen and cancellation is allowed.
                emitEvent(
                    buildPasscodeEntryState(
                        flow = PasscodeEntryFlow.Add(),
                        canGoBack = false,
                        isRootScreen = getCoordinatorState().isWeltaFenFlow,
                        includeCancelButton = getCoordinatorState().allowFlowCancellation
                    )
                )
            }

            is KycStatusOutput.CloseClicked -> {
                // The local name shadows the event parameter with its status. Only the UnderAge
                // screen sends a close analytics event before navigating back.
                val event = event.status
                if (event is KycStatusViewState.UnderAge) {
                    analytics2.trackEvent(event.mixpanelCloseEvent)
                }
                emitEvent(BackNavigation)
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * A first entry that needs confirmation opens the confirm step with the entered passcode.
     * Otherwise the router marks the passcode as confirmed through UpdatePasscodeConfirmation.
     */
    suspend fun handlePasscodeEntry(output: PasscodeEntryOutput) {
        when (output) {
            is PasscodeEntryOutput.Continue -> {
                val enteredPasscode = output.enteredPasscode
                // Both conditions must hold: if needsConfirm is true but enteredPasscode is null,
                // the code takes the else branch and marks the passcode as confirmed.
                if (output.needsConfirm && enteredPasscode != null) {
                    val holder = getCoordinatorState()
                    emitEvent(
                        buildPasscodeEntryState(
                            flow = PasscodeEntryFlow.Confirm(enteredPasscode, false, false),
                            canGoBack = false,
                            isRootScreen = holder.isWeltaFenFlow,
                            includeCancelButton = holder.allowFlowCancellation
                        )
                    )
                } else {
                    dispatchAction(UpdatePasscodeConfirmation)
                }
            }

            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(BackNavigation)
            }
            is PasscodeEntryOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Continue opens the date-of-birth entry, prefilled with the held KYC birthdate (null when
     * unknown). Back and close only navigate.
     */
    suspend fun handlePaycardRequirements(event: PaycardRequirementsOutput) {
        when (event) {
            is PaycardRequirementsOutput.ContinueClicked -> {
                val holder = getCoordinatorState()
                emitEvent(
                    NavigateToDobEntry(
                        input = DobEntryInput(
                            dateOfBirth = holder.kycStatus?.birthdate,
                            showClose = holder.allowFlowCancellation
                        )
                    )
                )
            }
            is PaycardRequirementsOutput.BackClicked -> {
                emitEvent(BackNavigation)
            }
            // CloseClicked is matched by equality, without is, so it is handled as a single object
            // value.
            PaycardRequirementsOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Each continue shows the next stored term until none remain, then chooses the step after the
     * terms from the account type and the business premier flag.
     */
    suspend fun handleTerms(effect: TermsOutput) {
        when (effect) {
            is TermsOutput.ContinueClicked -> {
                val holder = getCoordinatorState()
                // With no stored termsData the destructuring gets (null, null), which leads
                // straight to the fallbacks below.
                val (termsToDisplay, nextTerms) = holder.termsData?.let { termsData ->
                    TermsSwipeHelper.currentTermAndNext(termsData)
                } ?: Pair<TermsState?, TermsData?>(null, null)
                // The remaining terms replace termsData before navigation, so the next
                // ContinueClicked moves one term further along.
                updateCoordinatorState {
                    copy(termsData = nextTerms)
                }
                // The fallbacks are tried in order: the next term, the paycard requirements screen
                // for PAYCARD, ValsaVexLanding for business premier, and otherwise
                // UpdateTermsHiddenMobileOnly(false). accountType is read from the snapshot, which
                // this update does not change.
                if (termsToDisplay != null) {
                    emitEvent(NavigateToTerms(termsToDisplay))
                } else if (holder.accountType == CardType.PAYCARD) {
                    emitEvent(
                        NavigateToPaycardRequirements(
                            input = PaycardRequirementsInput(
                                showClose = holder.allowFlowCancellation
                            )
                        )
                    )
                } else if (holder.isBusinessPremier) {
                    emitEvent(ValsaVexLanding)
                } else {
                    dispatchAction(UpdateTermsHiddenMobileOnly(false))
                }
            }

            is TermsOutput.BackClicked -> {
                // The back choice is recorded in the holder before navigating back.
                updateCoordinatorState {
                    copy(hasSelectedBackFromTerms = true)
                }
                emitEvent(BackNavigation)
            }
            is TermsOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }
            else -> handleUnexpectedOutput()
        }
    }

    // ---- from WalletOnboardingViewModel.5.kt
    /*
     * Loads the organization settings, KYC status and shipping info, then publishes
     * the result to the view state or shows an error dialog.
     */
    suspend fun loadOnboardingState() {
        // Positional arguments: their meaning follows the parameter order of
        // WalletOnboardingViewState.copy. The error and success paths below all set the same
        // (true, false, false).
        updateOnboardingViewState { copy(false, true, true) }
        val userPreferences = userRepository.getUserPreferences()
        // A missing organization id is sent as an empty string instead of stopping the load.
        val organizationId = locationRepository.getPreferences().organizationId.orEmpty()
        // sendEvent routes in place, so this step is handled before the three requests start.
        sendEvent(SetUserId(userPreferences.userName, 10))

        val logger by Logger()
        try {
            // The three requests run at the same time inside coroutineScope, and all are awaited.
            // If one throws, the others are cancelled and the exception reaches the catch below.
            val (settingsResult, kycResult, shippingResult) = coroutineScope {
                val settingsDeferred = async { walletRepository.getOrganizationSettings(organizationId) }
                val kycDeferred = async { kycRepository.getKycStatus(null) }
                val shippingDeferred = async { walletAccountRepository.getShippingInfo() }
                Triple(settingsDeferred.await(), kycDeferred.await(), shippingDeferred.await())
            }
            // The results are checked in order; the first failure is shown and ends the load.
            val settings = when (settingsResult) {
                is Success -> settingsResult.value
                is Failure -> {
                    logError(logger, settingsResult.error)
                    updateOnboardingViewState { copy(true, false, false) }
                    emitEvent(RetryRequestAction(settingsResult.error.dialogContent))
                    return
                }
            }
            // The KYC result is checked only after the settings succeeded, so with several
            // failures only the first is shown.
            val kyc = when (kycResult) {
                is Success -> kycResult.value
                is Failure -> {
                    logError(logger, kycResult.error)
                    updateOnboardingViewState { copy(true, false, false) }
                    emitEvent(RetryRequestAction(kycResult.error.dialogContent))
                    return
                }
            }
            val shipping = when (shippingResult) {
                is Success -> shippingResult.value
                is Failure -> {
                    logError(logger, shippingResult.error)
                    updateOnboardingViewState { copy(true, false, false) }
                    emitEvent(RetryRequestAction(shippingResult.error.dialogContent))
                    return
                }
            }
            // The three successful values are combined into one triple, which is also the value of
            // the try expression.
            val data = toTriple(settings to kyc, shipping)
            val (organizationSettings, kycStatus, shippingInfo) = data
            updateOnboardingViewState { copy(true, false, false) }
            // OnboardingDataLoaded is handled in place and applies ApplyOrganizationSettings to
            // the holder, so the settings are stored before the KYC step below reads the holder.
            sendEvent(OnboardingDataLoaded(organizationSettings, shippingInfo))
            val coordinatorState = getCoordinatorState()
            // The KYC step is dispatched in a new coroutine. The holder is read here only for
            // isReturningUser.
            dispatchAction(UpdateKycStatus(kycStatus, coordinatorState.isReturningUser, false))
            Either.success(data)
        } catch (e: Exception) {
            val error = GenericError(e, 905, DialogContent.Error(code = 905))
            logException(logger, e)
            updateOnboardingViewState { copy(true, false, false) }
            emitEvent(RetryRequestAction(error.dialogContent))
            Either.failure(error)
        }
    }

    // ---- from WalletOnboardingViewModel.6.kt
    suspend fun processCardAccount(account: CardAccount) {
        // The account is stored through updateProcessedCardAccount first; showCardOrderInfo is
        // applied as a second, separate update only when findActiveCard() finds no card.
        updateCoordinatorState { updateProcessedCardAccount(account) }
        if (account.findActiveCard() == null) {
            updateCoordinatorState { showCardOrderInfo() }
        }
    }

    /**
     * Builds the passcode screen input and keeps the three flags next to it. Example: canGoBack =
     * true, isRootScreen = false, an Add flow and includeCancelButton = true give no back button
     * and a close button.
     */
    private fun buildPasscodeEntryState(
        flow: PasscodeLayout,
        canGoBack: Boolean,
        isRootScreen: Boolean,
        includeCancelButton: Boolean,
    ): WalletOnboardingPasscodeFlowState {
        // The back button shows whenever canGoBack is false, and otherwise only for a confirm flow
        // on a root screen. Example: canGoBack = true, isRootScreen = true, a Confirm flow gives
        // true.
        val showBackButton = !canGoBack || (isRootScreen && flow is PasscodeEntryFlow.Confirm)
        // A root screen never shows close; otherwise close follows includeCancelButton.
        val showCloseButton = !isRootScreen && includeCancelButton
        return WalletOnboardingPasscodeFlowState(
            PasscodeEntryInput(flow, showBackButton, showCloseButton),
            canGoBack,
            isRootScreen,
            includeCancelButton
        )
    }

    /**
     * Verifies the KYC address and opens the confirmation screen with the verified address, or
     * with the original one if verification fails.
     */
    private suspend fun loadDeliveryAddress(state: CheckIfUsDeliverableAddress) {
        val currentState = getCoordinatorState()
        // raltaRel is preferred over address. With neither, the method returns before the progress
        // indicator is shown.
        val address = currentState.kycStatus?.raltaRel
            ?: currentState.kycStatus?.address
            ?: return

        updateOnboardingViewState { copy(progressVisible = true) }

        // Inside the block the holder is the receiver, so allowFlowCancellation below is read from
        // the coordinator state.
        requireStateHolder<WalletOnboardingCoordinatorStateHolder> {
            // handleApiCall is inline, so its lambdas can call the suspending emitEvent. On
            // failure the unverified address is marked deliverable and complete, so the user can
            // still confirm it.
            handleApiCall(
                call = { getUsDeliverableAddress.verify(address) },
                onSuccess = { validatedAddress ->
                    emitEvent(
                        NavigateToAddressConfirmation(
                            address = validatedAddress,
                            isDeliverable = validatedAddress.isDeliverable,
                            isMissingSecondaryInfo = validatedAddress.isMissingSecondaryInfo,
                            showBack = !state.isRoot,
                            showClose = allowFlowCancellation,
                        )
                    )
                },
                onFailure = {
                    // fall back to the unverified address
                    emitEvent(
                        NavigateToAddressConfirmation(
                            address = address,
                            isDeliverable = true,
                            isMissingSecondaryInfo = false,
                            showBack = !state.isRoot,
                            showClose = allowFlowCancellation,
                        )
                    )
                }
            )
        }

        // Progress is hidden after either branch has emitted its navigation event.
        updateOnboardingViewState { copy(progressVisible = false) }
    }

    /**
     * Second link in the card chain. Without a physical card it dispatches
     * SkipCardOrderConfirmation, which leads to showConfettiSuccess.
     */
    private suspend fun showOrderConfirmation() {
        val stateHolder = getCoordinatorState()
        if (!stateHolder.requirePhysicalCard) {
            dispatchAction(SkipCardOrderConfirmation)
            return
        }

        // With a physical card but no stored address or shipping estimate, the method returns
        // without an event or a further step.
        val address = stateHolder.address ?: return
        val estimate = stateHolder.shippingEstimate ?: return
        emitEvent(
            NavigateToCardOrderConfirmation(
                input = CardOrderConfirmationInput(
                    name = stateHolder.fullName,
                    shippingEstimate = estimate,
                    address = address,
                    disclaimerText = null,
                    showClose = stateHolder.allowFlowCancellation
                )
            )
        )
    }

    private suspend fun showConfettiSuccess() {
        val stateHolder = getCoordinatorState()
        val estimate = stateHolder.shippingEstimate

        // The skip leads to showAlreadyActivated. A physical card without an estimate skips here
        // as well, because the message needs the estimate's dates.
        if (!stateHolder.requirePhysicalCard || estimate == null) {
            dispatchAction(SkipConfettiSuccess)
            return
        }

        // Example: an estimate from 3 to 7 gives "3" and "7" as the arguments of the first message
        // and "7" as the argument of the second. Each value is turned into a string with
        // toString().
        emitEvent(
            NavigateToConfettiSuccess(
                ConfettiSuccessInput(
                    imageRes = R.drawable.ic_transactions_check_circled_green,
                    title = StringOrResValue.ResValue(R.string.wallet_onboarding_unlock_cash_card_content_title),
                    message = StringOrResValue.ResValue(
                        value = if (stateHolder.isBusinessPremier) {
                            // Business premier accounts get their own description text; the format
                            // arguments are the same for both.
                            R.string.wallet_onboarding_order_confirmation_desc_premier
                        } else {
                            R.string.wallet_onboarding_order_confirmation_desc
                        },
                        formatArgsList = listOf(
                            StringOrResValue.StringValue(estimate.start.toString()),
                            StringOrResValue.StringValue(estimate.end.toString())
                        )
                    ),
                    message2 = StringOrResValue.ResValue(
                        value = R.string.wallet_onboarding_order_confirmation_timeline,
                        formatArgsList = listOf(StringOrResValue.StringValue(estimate.end.toString()))
                    ),
                    buttonText = StringOrResValue.ResValue(R.string.next)
                )
            )
        )
    }

    /**
     * Only instant card users (those with a held lookup result) see the already-activated screen.
     * Everyone else moves on to routeCardActivation through SkipCardAlreadyActivated.
     */
    private suspend fun showAlreadyActivated() {
        val stateHolder = getCoordinatorState()
        if (stateHolder.instantCardLookUpResult == null) {
            dispatchAction(SkipCardAlreadyActivated)
            return
        }
        // The card passed is whatever findActiveOrSuspendedCard returns, and it is null when no
        // account is stored.
        val eventData = InstantCardFlowType.CardAlreadyActivated(
            card = stateHolder.cardAccount?.findActiveOrSuspendedCard()
        )
        emitEvent(NavigateToInstantCardActivation(CardActivationType.Instant(eventData)))
    }

    /**
     * Last step of the card chain, also reached from CardActivationCompleted. Example: with no
     * account stored, or with includeDirectDepositSubmission false, the flow closes.
     */
    private suspend fun routeCardActivation() {
        val stateHolder = getCoordinatorState()
        val account = stateHolder.cardAccount
        when {
            // Both conditions are required: an account and the direct deposit flag. The account is
            // passed to the direct deposit screen.
            account != null && stateHolder.includeDirectDepositSubmission -> {
                // route to direct deposit screen
                emitEvent(NavigateToDirectDepositTakeover(account))
            }
            else -> emitEvent(CloseNavigation)
        }
    }

    // ---- from WalletOnboardingViewModel.7.kt
    suspend fun navigateAfterSetup() {
        // The Navigate event is emitted before the brand-specific step is dispatched.
        emitEvent(Navigate)
        // The brand matched here dispatches CompleteAction; every other brand dispatches
        // NextScreenAction.
        val isUberPro = appConfiguration.brand == AppFlavor.UberProCard
        if (isUberPro) {
            dispatchAction(CompleteAction)
        } else {
            dispatchAction(NextScreenAction)
        }
    }

    // Shows progress while the auth data loads; anything but a positive answer leads to adding a passcode.
    suspend fun checkWalletState() {
        // The snapshot below supplies the root and cancellation flags for every passcode branch.
        updateOnboardingViewState { copy(progressVisible = true) }
        val coordinatorState = getCoordinatorState()
        val loggerTag = LoggerTagDelegate()
        try {
            // All three non-positive outcomes (false, a failed result, an exception) emit the same
            // passcode-add screen with canGoBack = true. Example: on a root screen, Add gives no
            // back button and no close button.
            when (val result = authRepository.authManager.hasPasscode()) {
                is Success -> {
                    // A false value from hasPasscode leads to adding a passcode; only true
                    // dispatches showBonusAsync.
                    if (!result.value) {
                        emitEvent(buildPasscodeEntryState(PasscodeEntryFlow.Add(), true, coordinatorState.isWeltaFenFlow, coordinatorState.allowFlowCancellation))
                    } else {
                        dispatchAction(showBonusAsync)
                    }
                }
                is Failure -> {
                    // The failure is reported through the logger, and the user still goes to
                    // passcode creation rather than to a retry dialog.
                    logger.reportError(result.error)
                    emitEvent(buildPasscodeEntryState(PasscodeEntryFlow.Add(), true, coordinatorState.isWeltaFenFlow, coordinatorState.allowFlowCancellation))
                }
            }
        } catch (exception: Exception) {
            // The exception becomes a 905 error that is only logged here; no error dialog is
            // shown.
            val error = UnknownError(exception, 905, dialogContent = DialogContent.Error(responseCode = 905))
            logger.e(exception)
            emitEvent(buildPasscodeEntryState(PasscodeEntryFlow.Add(), true, coordinatorState.isWeltaFenFlow, coordinatorState.allowFlowCancellation))
            Either.left(error)
        }
        // Runs after every branch, including the exception path, so the exit control comes back
        // and progress is hidden.
        updateOnboardingViewState { copy(exitVisible = true, progressVisible = false) }
    }

    // ---- from WalletOnboardingViewModel.8.kt
    private var shouldKeepToggleVisible by mutableStateOf(false)

    /**
     * The back events store their choice both in shouldKeepToggleVisible (Compose state, starting
     * at false) and in the holder's showFlagSwitchButton. FetchTermsData later reads the field.
     */
    suspend fun onEvent(viewEvent: WalletOnboardingViewEvent) {
        when (viewEvent) {
            WalletOnboardingViewEvent.OnForgetThisScreenCalled -> {
                // Writing false under KEEP_THIS_SCREEN_AT_TOP_KEY to savedStateHandle keeps the
                // choice across process recreation.
                savedStateHandle[KEEP_THIS_SCREEN_AT_TOP_KEY] = false
            }

            is WalletOnboardingViewEvent.BackClicked -> {
                // Example: shouldRemoveSwitch = true sets the field to false and hides the switch
                // in the holder.
                shouldKeepToggleVisible = !viewEvent.shouldRemoveSwitch
                updateStateHolder { state ->
                    state.copy(showFlagSwitchButton = shouldKeepToggleVisible)
                }
            }

            // Back from the terms primer always keeps the switch visible.
            WalletOnboardingViewEvent.BackClickedFromTermsPrimer -> {
                shouldKeepToggleVisible = true
                updateStateHolder { state ->
                    state.copy(showFlagSwitchButton = shouldKeepToggleVisible)
                }
            }
        }
    }

    /**
     * Handles the primer screen's inputs: start signup, loading terms, login redirect, the hybrid
     * check result and close.
     */
    suspend fun onInput(viewInput: WalletOnboardingViewInput) {
        when (viewInput) {
            is WalletOnboardingViewInput.OnStartSignupClick -> {
                // When the state is not PrimerState, the button state is left as is and the
                // navigation below still follows.
                val currentState = viewState.value as? WalletOnboardingViewState.PrimerState
                // Hiding the continue button is emitted on _viewState before navigating, so a
                // second tap cannot start a second navigation.
                if (currentState != null) _viewState.emit(currentState.copy(showContinueButton = false))
                // Hybrid sign-up first runs the hybrid wallet check with the device's V2 flag.
                // Non-hybrid sign-up asks for an auth link built from the QR code.
                when (viewInput.isHybrid) {
                    true -> emitEvent(NavigateToHybridWalletCheck(isDeviceV2Eligible = viewInput.isDeviceV2))
                    false -> emitEvent(GenerateAnAuthLink(viewInput.qrCode))
                }
            }
            is WalletOnboardingViewInput.FetchTermsData -> {
                // The holder's switch is set to visible only while the field is false. Once a back
                // event has set the field to true, the holder keeps the value stored there.
                if (shouldKeepToggleVisible.not()) {
                    updateStateHolder { state ->
                        state.copy(showFlagSwitchButton = true)
                    }
                }
                fetchTermsState(viewInput.supportedLocales)
            }
            is WalletOnboardingViewInput.OnSuccessfulLoginRedirect -> {
                // An eligible device goes straight to terms sign-up; any other device turns off
                // isPaycardV2 and gets the V2 gate failure.
                if (viewInput.isDeviceV2Eligible) {
                    emitEvent(OnStartTermsSignup)
                } else {
                    // If the holder has no feature, it stays null and only the failure event
                    // follows.
                    updateStateHolder { state ->
                        state.copy(feature = state.feature?.copy(isPaycardV2 = false)) // set to false
                    }
                    emitEvent(v2GateFailedEvent)
                }
            }
            is WalletOnboardingViewInput.OnHybridWalletCheckComplete -> {
                // The result is ignored unless the primer is on screen. The source id, when
                // present, is wrapped in HybridOnboardingSource before the gate is handled.
                val prevState = viewState.value as? WalletOnboardingViewState.PrimerState ?: return

                _viewState.emit(
                    prevState.copy(
                        hybridOnboardingSource = viewInput.source?.let { HybridOnboardingSource(
                            id = it
                        ) }
                    )
                )
                // Each gate value leads to one event; CHECK_FAILED is shown as a non-resolvable
                // remote API error.
                when (viewInput.gate) {
                    HybridGate.PROCEED_GENERATE -> emitEvent(GenerateAnAuthLink(viewInput.qrCode))
                    HybridGate.PROCEED_SIGNUP -> emitEvent(OnStartTermsSignup)
                    HybridGate.ALREADY_ACTIVATED -> emitEvent(RedirectToAlreadyActivatedCard)
                    HybridGate.FEATURE_DISABLED -> emitEvent(v2GateFailedEvent)
                    HybridGate.CHECK_FAILED -> {
                        emitEvent(EventWrapper(BaseViewEvent.RemoteAPIError.NonResolvableError()))
                    }
                }
            }
            is v2OnboardingPrimerCloseClicked -> emitEvent(HybridQrScannerFailed(shouldOpenNativeOnboarding = viewInput.shouldOpenNativeOnboarding))
        }
    }

    /**
     * Picks the terms variant and the card tier for the primer, stores the terms in the holder and
     * opens the card terms primer.
     */
    suspend fun fetchTermsState(
        supportedLocales: List<Term>
    ) {
        val prev = (viewState.value as? WalletOnboardingViewState.PrimerState)
        // The progress bar is shown only when the primer is on screen, and each exit path hides it
        // the same way.
        if (prev != null) _viewState.emit(prev.copy(showProgressBar = true))

        val loggerTag = LoggerTagDelegate()
        try {
            // CustomerType.CONSUMER is passed to resolveOrFallback as the fallback for the cached
            // card program.
            val customerTypeResult = cardProgramRepository.cardProgramService.getCachedCardProgram()
                .resolveOrFallback(CustomerType.CONSUMER)

            val customerType = when (customerTypeResult) {
                is Success -> {
                    val loading = viewState.value as? WalletOnboardingViewState.PrimerState
                    if (loading != null) _viewState.emit(loading.copy(showProgressBar = false))
                    customerTypeResult.value
                }
                is Failure -> {
                    // A failed lookup is reported and the method returns without storing terms or
                    // navigating.
                    reportError(logger, customerTypeResult.value)
                    return
                }
            }
            val holder = getCoordinatorState() as WalletOnboardingCoordinatorStateHolder
            val isWalletUpgrade = holder.allowFlowCancellation
            // Either source is enough to count as paycard: the KYC flag or a PAYCARD account type.
            val isPaycard = holder.kycStatus?.isPaycardAccount == true || holder.accountType == CardType.PAYCARD

            // Terms variant is chosen by customer type first, then by paycard status
            val termsFailure = when {
                // checking business flow
                customerType == CustomerType.BUSINESS -> TermsFailure.BUSINESS
                // Example: a BUSINESS customer gets BUSINESS whatever the paycard state; a
                // consumer without paycard gets PREMIER; a paycard consumer gets ESSENTIAL.
                !isPaycard -> TermsFailure.PREMIER
                else -> TermsFailure.ESSENTIAL
            }

            val terms = TermsSwipeHelper.toTermsDataWithCard(
                supportedLocales, termsFailure, isWalletUpgrade
            )

            // The terms are stored before the tier is chosen, so the BUSINESS branch below resets
            // the holder after the new terms have been written.
            updateCoordinatorState(UpdateTermsData(terms))

            // Determine CardTier with explicit logic
            val (selectedCardTier, businessFlow) = when {
                // The paycard check comes first. Example: a business customer with a PAYCARD
                // account type gets the PAYCARD tier with isBusiness false, while the terms
                // variant above is BUSINESS.
                holder.kycStatus?.isPaycardAccount == true || holder.accountType == CardType.PAYCARD -> {
                    // PAYCARD scenario
                    CardTier.PAYCARD to false
                }
                holder.kycStatus?.underAge == true && holder.kycStatus?.minorAccountsAllowed == true -> {
                    // MINOR scenario
                    CardTier.MINOR to false
                }
                // For a business customer the holder is reset before STANDARD with isBusiness true
                // is chosen. holder is the snapshot from before the reset, so paycardMode and
                // allowFlowCancellation below come from it.
                customerType == CustomerType.BUSINESS -> {
                    // BUSINESS scenario: the coordinator state is reset first
                    updateCoordinatorState(ResetCoordinatorState)
                    CardTier.STANDARD to true
                }
                else -> {
                    // STANDARD scenario (default)
                    CardTier.STANDARD to false
                }
            }

            // showBack is true only in V2 paycard mode, and showClose follows
            // allowFlowCancellation.
            val data = CardTermsPrimerInput(
                walletAccountType = selectedCardTier,
                isBusiness = businessFlow,
                showBack = holder.paycardMode == PaycardMode.V2,
                showClose = isWalletUpgrade
            )
            // The primer is opened only after the terms and the tier are settled; an exception
            // earlier skips it.
            emitEvent(NavigateToCardTermsPrimer(data))
        } catch (throwable: Exception) {
            // Any exception is logged and wrapped as an unknown error
            val error = UnknownError(
                throwable,
                905,
                DialogContent.Error(errorCode = 905)
            )
            // The exception becomes a 905 error: it is logged, the progress bar is hidden if the
            // primer is on screen, and a retry dialog is shown.
            logger.logError(throwable)
            (viewState.value as? WalletOnboardingViewState.PrimerState)?.let {
                _viewState.emit(it.copy(showProgressBar = false))
            }
            emitEvent(RetryRequestAction(error.dialogContent))
            Either.failure(error)
        }
    }

    // ---- from WalletOnboardingViewModel.9.kt
    suspend fun loadKycStatus() {
        // Fetches the KYC status again. It runs when the identity flow finishes (PersonaComplete)
        // and when the router handles PersonaFinishedState.
        updateOnboardingViewState { copy(isAnimationVisible = true) }

        val errorLogger = LoggerTagDelegate()
        try {
            when (val result = kycRepository.getKycStatus(null)) {
                is Success -> {
                    // A successful status is passed on as CardActionState.Set together with two
                    // true flags.
                    dispatchAction(CardActionState.Set(result.value, true, true))
                }
                is Failure -> {
                    // A failed result is reported, and a retry dialog shows the error's own dialog
                    // content.
                    reportError(logger, result.value)
                    val retryRequestAction = RetryRequestAction(result.value.dialogContent)
                    emitEvent(retryRequestAction)
                }
            }
        } catch (e: Exception) {
            // Any exception is shown as a generic error dialog with code 905.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            logger.logException(e)
            emitEvent(RetryRequestAction(dialogContent))
            Either.failure(error)
        }

        // Runs after success, failure or exception, so the animation is hidden in every case.
        updateOnboardingViewState { copy(isAnimationVisible = false) }
    }

    /**
     * The address is stored before AddCardAction is dispatched, so processOnboardingState (which
     * the router runs for that step) finds it in the holder.
     */
    suspend fun updateAddress(address: Address) {
        updateCoordinatorState { copy(address = address) }
        val action = AddCardAction
        dispatchAction(action)
    }

    /**
     * Returns at once. Each step runs in its own coroutine on ioDispatcher and is cancelled with
     * viewModelScope, so two steps dispatched one after the other are not ordered by this method.
     * Use sendEvent when the next line depends on the step.
     */
    fun dispatchAction(action: DetailsState) {
        viewModelScope.launch(ioDispatcher) {
            outputRouter.route(action)
        }
    }

    // ---- from app/app/wallet/onboarding2/WalletOnboardingViewModel.kt (a second copy of this class)
    suspend fun loadInstantCardStatus() {
        // Loads the terms to show; an empty list leads to the default UI state, and any other list
        // goes to the details step.
        updateOnboardingViewState { copy(progressVisible = true) }

        val coordinatorState = getCoordinatorState()
        // Paycard status is read the same way as in fetchTermsState, from the KYC flag or the
        // account type.
        val isPaycard = coordinatorState.kycStatus?.isPaycardAccount == true || coordinatorState.accountType == CardType.PAYCARD

        val logger by Logger()
        try {
            val result = if (isPaycard) {
                termsRepository.fetchShowTerms()
            } else {
                termsRepository.fetchShowTerms()
            }

            when (result) {
                is Failure -> {
                    logApiError(logger, result.error)
                    updateOnboardingViewState { copy(progressVisible = false) }
                    emitEvent(RetryRequestAction(result.error.dialogContent))
                }

                is Success -> {
                    updateOnboardingViewState { copy(progressVisible = false) }
                    // Example: an empty list dispatches DefaultUiState(status = true); a list with
                    // terms dispatches DetailsAction carrying that list.
                    if (result.value.isEmpty()) {
                        dispatchAction(WalletOnboardingState.DefaultUiState(status = true))
                    } else {
                        dispatchAction(WalletOnboardingState.DetailsAction(result.value))
                    }
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logException(e)
            updateOnboardingViewState { copy(progressVisible = false) }
            emitEvent(RetryRequestAction(error.dialogContent))
        }
    }

    suspend fun routeAfterCardCheck() {
        // The brand matched here needs a usable active card before the feature list opens.
        // Otherwise it dispatches ErrorAction.
        if (appConfiguration.brand == AppFlavor.UberProCard) {
            val coordinatorState = getCoordinatorState()
            // For this brand the feature list is fixed as a STANDARD business account, with the
            // tab hidden and isUpgrade false.
            if (coordinatorState.cardAccount?.hasUsableActiveCard() == true) {
                emitEvent(
                    NavigateToAccountFeatureList(
                        AccountFeatureListInput(
                            walletAccountType = CardTier.STANDARD,
                            isBusiness = true,
                            showGalveMex = false,
                            isUpgrade = false,
                        ),
                    ),
                )
            } else {
                dispatchAction(WalletOnboardingState.ErrorAction)
            }
            return
        }

        val coordinatorState = getCoordinatorState()
        // For other brands the method returns quietly when no account is stored; the feature list
        // otherwise takes its type and business flag from the account.
        val cardAccount = coordinatorState.cardAccount ?: return
        emitEvent(
            NavigateToAccountFeatureList(
                AccountFeatureListInput(
                    walletAccountType = cardAccount.walletAccountType,
                    isBusiness = cardAccount.isBusinessAccount(),
                    showGalveMex = locationRepository.hasGalveMexTab(),
                    isUpgrade = false,
                ),
            ),
        )
    }

    /**
     * Continue marks the private card for activation and opens passcode creation; close emits
     * WalletOnboardingState.None.
     */
    suspend fun handleAccountApprovedOutput(options: AccountApprovedOutput) {
        when (options) {
            is AccountApprovedOutput.ContinueClicked -> {
                // The state change is dispatched in its own coroutine, so the passcode screen may
                // be emitted before the router has handled it.
                applyStateChange(CoordinatorState.SetActivatePrivateCard)
                val coordinatorState = getCoordinatorState()
                emitEvent(
                    buildPasscodeEntryState(
                        flow = PasscodeEntryFlow.Add(),
                        canGoBack = false,
                        isRootScreen = coordinatorState.isWeltaFenFlow,
                        includeCancelButton = coordinatorState.allowFlowCancellation,
                    ),
                )
            }

            is AccountApprovedOutput.CloseClicked -> emitEvent(WalletOnboardingState.None)

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Only ContinueClicked reaches the code after the first when, because the other branches
     * return. This also lets it.accountType be read from the smart-cast output.
     */
    suspend fun handleAccountTypeSelection(it: AccountTypeSelectionOutput) {
        when (it) {
            is AccountTypeSelectionOutput.ContinueClicked -> updateStateHolder(CoordinatorStateReducer(it, 6) as (StateHolder) -> StateHolder)

            is AccountTypeSelectionOutput.CompareAccountsClicked -> {
                // Compare accounts emits ActiveButtonState and returns without reading the holder.
                emitEvent(WalletOnboardingState.ActiveButtonState)
                return
            }

            else -> {
                handleUnexpectedOutput()
                return
            }
        }

        // The holder is read after updateStateHolder has applied the reducer, so it already
        // reflects the selection.
        val coordinatorState = getCoordinatorState()
        val selectedAccountType = it.accountType

        // STANDARD launches the identity flow in STANDARD view mode; PAYCARD goes to passcode
        // creation first.
        when (selectedAccountType) {
            CardType.STANDARD -> {
                val instantCardLookUpResult = coordinatorState.instantCardLookUpResult
                val hasExistingAccount = instantCardLookUpResult != null
                val isLocationLinked = coordinatorState.usingLocationLink
                val isPasscodeConfirmed = coordinatorState.isPasscodeConfirmed

                val flowType = PersonaFlowType.Onboarding(
                    viewMode = PersonaFlowMode.STANDARD,
                    instantCardUser = hasExistingAccount,
                    usingLocationLink = isLocationLinked,
                    passcodeConfirmed = isPasscodeConfirmed,
                    userToken = instantCardLookUpResult?.userToken,
                )
                val personaInput = PersonaInput(flowType)
                emitEvent(LaunchPersonaAction(personaInput))
            }

            CardType.PAYCARD -> {
                emitEvent(
                    buildPasscodeEntryState(
                        flow = PasscodeEntryFlow.Add(),
                        canGoBack = false,
                        isRootScreen = coordinatorState.isWeltaFenFlow,
                        includeCancelButton = coordinatorState.allowFlowCancellation,
                    ),
                )
            }
        }
    }

    // COORDINATOR EVENTS

    /**
     * The coordinator activity's events: the flow's start, the screens' fragment results (the
     * screen's output under "output_key") and the retry dialog's buttons.
     */
    fun onHandleEvent(event: CoordinatorEvent) {
        // Each event starts its own coroutine on viewModelScope's default dispatcher, not on
        // ioDispatcher. A missing output or one of another type gives null, and the event is then
        // ignored.
        viewModelScope.launch {
            when (event) {
                // Start and RetryPress both run the full load again, so every retry dialog's retry
                // button repeats loadOnboardingState.
                CoordinatorEvent.OnboardingStarted -> loadOnboardingState()
                CoordinatorEvent.PersonaComplete -> loadKycStatus()
                CoordinatorEvent.RetryPress -> loadOnboardingState()
                CoordinatorEvent.CancelRetryPress -> emitEvent(CloseNavigation)
                is CoordinatorEvent.BusinessTypePicked -> event.result.output<BusinessTypeSelectionOutput>()?.let { handleBusinessTypeSelection(it) }
                is CoordinatorEvent.AccountRequirementsCaptured -> event.result.output<KycPrecursorOutput>()?.let { handleKycPrecursor(it) }
                is CoordinatorEvent.AccountTypeSelected -> event.result.output<AccountTypeSelectionOutput>()?.let { handleAccountTypeSelection(it) }
                is CoordinatorEvent.PaycardModeSelected -> event.result.output<PaycardRequirementsOutput>()?.let { handlePaycardRequirements(it) }
                is CoordinatorEvent.UpdateDobCompleted -> event.result.output<DobEntryOutput>()?.let { handleDobEntry(it) }
                is CoordinatorEvent.TermsConfirmed -> event.result.output<TermsOutput>()?.let { handleTerms(it) }
                is CoordinatorEvent.PasscodeEntryResult -> event.result.output<PasscodeEntryOutput>()?.let { handlePasscodeEntry(it) }
                is CoordinatorEvent.AddressConfirmed -> event.result.output<AddressConfirmationOutput>()?.let { handleAddressConfirmation(it) }
                is CoordinatorEvent.FrozenResetConfirmed -> handleAddressUpdate(event.result)
                is CoordinatorEvent.CardOrderConfirmed -> event.result.output<CardOrderConfirmationOutput>()?.let { handleCardOrderConfirmation(it) }
                is CoordinatorEvent.ConfettiSuccess -> event.result.output<ConfettiSuccessOutput>()?.let {
                    // Only a continue from the confetti screen moves the chain on, to
                    // showAlreadyActivated.
                    if (it is ConfettiSuccessOutput.ContinueClicked) showAlreadyActivated() else handleUnexpectedOutput()
                }
                // Card activation completion goes straight to the final routing step, bypassing
                // the rest of the card chain.
                CoordinatorEvent.CardActivationCompleted -> routeCardActivation()
                CoordinatorEvent.DirectDepositTakeOverConfirmed -> emitEvent(CloseNavigation)
                else -> handleUnexpectedOutput()
            }
        }
    }

    /**
     * Reads the Parcelable stored under "output_key" with the deprecated getParcelable(String),
     * hence the suppression. A Bundle without that key gives null.
     */
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> Bundle.output(): T? = getParcelable<Parcelable>("output_key") as? T

    /**
     * The confirmed address is stored and the card account follows (AddCardAction); the secondary
     * button edits the address in the update-address flow, whose result comes back as
     * FrozenResetConfirmed.
     */
    private suspend fun handleAddressConfirmation(output: AddressConfirmationOutput) {
        // The secondary button passes the shown address to ResetAction, so the update-address flow
        // starts from it.
        when (output) {
            is AddressConfirmationOutput.PrimaryButtonClicked -> updateAddress(output.address)
            is AddressConfirmationOutput.SecondaryButtonClicked -> emitEvent(ResetAction(output.address))
            is AddressConfirmationOutput.BackClicked -> emitEvent(BackNavigation)
            is AddressConfirmationOutput.CloseClicked -> emitEvent(CloseNavigation)
        }
    }

    /** An address changed in the update-address flow refreshes the confirmation screen on the stack. */
    @Suppress("DEPRECATION")
    private suspend fun handleAddressUpdate(result: ActivityResult) {
        // A result with no Intent data or with no value under "output_key" gives a null output,
        // which the type check below ignores.
        val output = result.data?.getParcelableExtra<Parcelable>("output_key")
        // Only a finished update with a new address refreshes the screen; any other outcome does
        // nothing.
        if (output is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress) {
            emitEvent(NavigateToAddressUpdate(output.address))
        }
    }

    /** Submitting the card order places it (submitOrder); the confetti screen follows. */
    private suspend fun handleCardOrderConfirmation(output: CardOrderConfirmationOutput) {
        // A successful order goes straight to showConfettiSuccess, without the
        // SkipCardOrderConfirmation step. A failed order shows the retry dialog.
        when (output) {
            is CardOrderConfirmationOutput.Submit -> when (val result = walletAccountRepository.submitOrder()) {
                is Success -> showConfettiSuccess()
                is Failure -> {
                    logApiError(logger, result.error)
                    emitEvent(RetryRequestAction(result.error.dialogContent))
                }
            }
            is CardOrderConfirmationOutput.BackClicked -> emitEvent(BackNavigation)
            is CardOrderConfirmationOutput.CloseClicked -> emitEvent(CloseNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    // SIDE EFFECTS

    suspend fun handleUnexpectedOutput() {
        "Unexpected output".log(logger)
        // Every unexpected screen output ends in NoneState after the message has been logged.
        val noneState2 = NoneState
        emitEvent(noneState2)
    }

    // BASE VIEW MODEL


    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the start of loading dispatches DetailsViewModel; the end of loading does nothing.
        if (isLoading) {
            dispatchAction(DetailsViewModel)
        }
    }

    /**
     * Builds the first holder from the coordinator input. The cast throws if the input is of
     * another type.
     */
    override fun createStateHolder(): WalletOnboardingCoordinatorStateHolder {
        return with(input as WalletOnboardingCoordinatorInput) {
            // Arguments are positional and must follow the holder constructor's order. Seven come
            // from the input and the NFC flag; the rest start as null, false, an empty string or
            // PaycardMode.OFF.
            WalletOnboardingCoordinatorStateHolder(
                instantCardLookUpResult,
                usingLocationLink,
                analytics.hasNfcHce(),
                allowFlowCancellation,
                isUpcSignUpFlow,
                isWeltaFenFlow,
                passcodeConfirmed,
                null,
                false,
                false,
                null,
                "",
                null,
                null,
                null,
                PaycardMode.OFF,
                null,
                false,
                false,
                false,
                null,
            )
        }
    }

    /**
     * The initial view state ignores stateHolder: progress is hidden, and the animation and exit
     * controls are visible.
     */
    override fun createViewState(stateHolder: StateHolder): WalletOnboardingViewState =
        WalletOnboardingViewState(
            progressVisible = false,
            isAnimationVisible = true,
            exitVisible = true
        )

    // ROUTING

    /** The card account calls of the wallet account repository (its binding is this class). */
    private val cardAccountCreator: CardAccountCreator
        get() = walletAccountRepository as CardAccountCreator

    /** Hands [action] to the router in place, so the loaded settings stand before the KYC status is handled. */
    private suspend fun sendEvent(action: DetailsState) = outputRouter.route(action)

    /** Hands the state change [change] to the router. */
    private fun applyStateChange(change: DetailsState) = dispatchAction(change)

    /** Runs [block] on the coordinator state holder, read as [T]. */
    private suspend inline fun <reified T : StateHolder> requireStateHolder(block: T.() -> Unit) {
        // T is reified, so the cast is checked, and a holder of another type throws
        // ClassCastException. Being inline, the block may call suspending functions.
        block(getStateHolder() as T)
    }

    /** Runs [call] and hands its value to [onSuccess], or its error to [onFailure]. */
    private suspend inline fun <T> handleApiCall(
        call: () -> Either<T, ApiError>,
        onSuccess: (T) -> Unit,
        onFailure: (ApiError) -> Unit,
    ) {
        // Success hands over value and Failure hands over its error; onFailure therefore gets an
        // ApiError. Being inline, both lambdas may suspend.
        when (val result = call()) {
            is Success -> onSuccess(result.value)
            is Failure -> onFailure(result.value)
        }
    }

    /**
     * onEvent and onInput get the base StateHolder from updateStateHolder; these helpers cast it
     * to reach the concrete holder's copy.
     */
    private fun StateHolder.copy(showFlagSwitchButton: Boolean): StateHolder =
        (this as WalletOnboardingCoordinatorStateHolder).copy(showFlagSwitchButton = showFlagSwitchButton)

    private fun StateHolder.copy(feature: PrimerFeature?): StateHolder =
        (this as WalletOnboardingCoordinatorStateHolder).copy(feature = feature)

    /**
     * Read inside updateStateHolder lambdas, where only the base type is known; the cast throws
     * for any other holder type.
     */
    private val StateHolder.feature: PrimerFeature?
        get() = (this as WalletOnboardingCoordinatorStateHolder).feature

    /**
     * Takes each step to the handler that carries it out: the KYC result and what follows a pass,
     * the address check, the loaded organization settings, the card account creation once the
     * address is stored, the passcode confirmation, and the skips from one card step to the next.
     * Any other step is only logged.
     */
    private val outputRouter = object {
        // Runs in the caller's coroutine: in a new one for steps from dispatchAction, and in place
        // for steps from sendEvent.
        suspend fun route(action: DetailsState) {
            when (action) {
                is UpdateKycState -> handleKycStatus(action)
                is CheckIfUsDeliverableAddress -> loadDeliveryAddress(action)
                is OnboardingDataLoaded -> updateCoordinatorState(
                    ApplyOrganizationSettings(action.organizationSettings, action.shippingInfo),
                )
                is PersonaFinishedState -> loadKycStatus()
                // The passcode flag is read when the step runs, not when OnKycPassed was
                // dispatched.
                OnKycPassed -> routeAfterKyc(getCoordinatorState().isPasscodeConfirmed)
                // The brand that skips the address check completes the address step with the KYC address on file,
                // as a confirmed address completes it (OutputRouterContinuation: CompleteAction(address)).
                BusinessRuleAction.CompleteAction -> getCoordinatorState().kycStatus?.let { it.raltaRel ?: it.address }?.let { updateAddress(it) }
                is KycAction.CheckIfUsDeliverableAddress -> loadDeliveryAddress(CheckIfUsDeliverableAddress(false))
                // Example with no physical card, no lookup result and no direct deposit:
                // AddCardAction creates the account, NextStepAction skips the order confirmation,
                // then the confetti and already-activated steps skip, and the flow closes.
                AddCardAction -> processOnboardingState()
                UpdatePasscodeConfirmation -> updateCoordinatorState { copy(isPasscodeConfirmed = true) }
                // After a successful account request, NextStepAction opens the order confirmation,
                // or skips it when no physical card is required.
                NextStepAction -> showOrderConfirmation()
                SkipCardOrderConfirmation -> showConfettiSuccess()
                SkipConfettiSuccess -> showAlreadyActivated()
                // The last skip ends in routeCardActivation, which either opens the direct deposit
                // screen or closes the flow.
                SkipCardAlreadyActivated -> routeCardActivation()
                else -> "Unrouted onboarding step $action".log(logger)
            }
        }
    }

    private companion object {
        private const val VERSION = 0
    }
}

/** Coordinator state changes. */
internal object CoordinatorState {
    /** The private card is to be activated. */
    object SetActivatePrivateCard : DetailsState
}
