package app.wallet.onboarding2

import androidx.lifecycle.SavedStateHandle
import app.messaging.ConversationKitInitializer
import app.analytics2.EventTracker
import app.config.AppConfiguration
import app.coroutines.DispatcherProvider
import app.preauth.AuthSessionStore
import app.preauth.PayRepository
import app.preauth.PreAuthCardProgramSource
import app.preauth.TermsRepository
import app.suspend.LocationRepository
import app.suspend.SuspendSource
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import app.text.OrdinalSuffix
import app.tracking.BrazeTracker
import app.tracking.impl.DefaultBrazeTracker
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

/**
 * Drives the wallet onboarding flow, choosing the next screen from the coordinator state and the
 * KYC result.
 */
internal class WalletOnboardingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: DispatcherProvider,
    private val analytics: ConversationKitInitializer,
    private val payRepository: PayRepository,
    private val walletRepository: SuspendSource,
    private val termsRepository: TermsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val locationRepository: LocationRepository,
    private val authRepository: AuthSessionStore,
    private val userRepository: UserRepository,
    private val cardProgramRepository: PreAuthCardProgramSource,
    private val analytics2: EventTracker,
    private val brazeTracker: BrazeTracker,
    private val appConfiguration: AppConfiguration,
    private val getUsDeliverableAddress: AddressVerifier,
) : BaseViewModel(savedStateHandle) {

    init {
        // Runs when the view model is constructed, before any caller can interact with it.
        initialize()
    }

    private suspend fun awaitCoordinatorState() {
        val coordinatorState = getCoordinatorState()
        // Google Pay availability decides the next step. It is an emitted event here, while the
        // details path is a dispatched action.
        if (coordinatorState.isGooglePayAvailable) {
            emitEvent(NavigateToGooglePay)
        } else {
            dispatchAction(NavigateToDetails)
        }
    }

    private suspend fun resolveAddressStatus(address: Address) {
        val coordinatorState = getCoordinatorState()
        // An address that came from KYC goes straight to saving. Otherwise the user confirms it,
        // with its deliverability and missing-secondary-info flags.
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
                    isServiceableAddress = address.isDeliverable,
                    isPartialAddress = address.isMissingSecondaryInfo,
                    isBalanceFlow = true,
                    allowCancellation = coordinatorState.allowFlowCancelling,
                ),
            )
        }
        // Runs after the navigation event in both branches, so the stored address is updated
        // regardless of which screen is shown.
        updateAddress(address)
    }



    private suspend fun handleKycStatus(state: UpdateKycState) {
        val coordinatorState = getCoordinatorState()
        val oldKycStatus = coordinatorState.kycStatus
        val kycStatus = state.kycStatus
        // The verified address takes precedence over the submitted one. If neither exists,
        // dialogText ends up empty through orEmpty.
        val address = kycStatus.raltaRel ?: kycStatus.address
        navigate {
            copy(
                dialogText = address?.url.orEmpty(),
                overlay = DialogState(
                    title = kycStatus.acceptedTypes.orEmpty(),
                ),
            )
        }
        // Coordinator state is read again after the navigate step, so the branches below see it as
        // it is after that update, while oldKycStatus keeps the value from before it.
        val updatedCoordinatorState = getCoordinatorState()
        when (kycStatus.resolveUpgradeStatus()) {
            is Passed -> {
                // Only the tracking is gated by shouldTrack. OnKycPassed is dispatched either way.
                if (state.shouldTrack) {
                    val inquiryIdProp = kycStatus.inquiryId.orEmpty()
                    analytics2.track(
                        id = "branch_card_passed_kyc",
                        properties = mapOf("inquiry_id" to inquiryIdProp),
                    )
                    val brazeProperties = BrazeProperties()
                    // Braze gets the same inquiry_id property as the analytics2 event above, under
                    // the same event name.
                    for ((key, value) in arrayOf("inquiry_id" to kycStatus.inquiryId.orEmpty())) {
                        brazeProperties.addProperty(key, value)
                    }
                    (brazeTracker as DefaultBrazeTracker).braze.logCustomEvent(
                        "branch_card_passed_kyc",
                        brazeProperties,
                    )
                }
                dispatchAction(OnKycPassed)
            }

            is NeedsAdditionalInfo -> {
                analytics2.trackEvent("onboardingV2:kyc|preAdditionalDocumentation:pageview")

                val allowFlowCancelling = updatedCoordinatorState.allowFlowCancelling
                val isV2 = updatedCoordinatorState.paycardMode == PaycardMode.V2
                // Text resources are only shown for the V2 paycard
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.AdditionalInfo(
                            167,
                            if (isV2) 2131887071 else null,
                            if (isV2) 2131887072 else null,
                            allowFlowCancelling,
                        ),
                    ),
                )
            }

            is UnderAge -> {
                if (state.shouldTrack) {
                    analytics2.trackCardKycFailed(null)
                }
                // Falls back to 18 when there is no KYC status or it has no minimum age. For 21,
                // the label is "21" followed by whatever OrdinalSuffix.of(21) returns.
                val minimumAge = updatedCoordinatorState.kycStatus?.minimumAge ?: 18
                val ageSuffix = OrdinalSuffix.of(minimumAge)
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.UnderAge(
                            minimumAge.toString(),
                            updatedCoordinatorState.allowFlowCancelling,
                            "$minimumAge$ageSuffix",
                            815,
                        ),
                    ),
                )
            }

            is Unspecified -> {
                if (state.shouldTrack) {
                    analytics2.trackCardKycFailed(kycStatus.failureReason)
                }
                // For the V2 paycard, an unspecified result goes to the instant balance root.
                // Other modes get the failed status screen with the failure reason.
                if (updatedCoordinatorState.paycardMode == PaycardMode.V2) {
                    emitEvent(
                        NavigateToBalanceV2InstantRoot(
                            AccountApprovedInput(updatedCoordinatorState.allowFlowCancelling),
                        ),
                    )
                } else {
                    emitEvent(
                        NavigateToAsyncKycStatus(
                            KycStatusViewState.Failed(kycStatus.failureReason, 63),
                        ),
                    )
                }
            }

            is NeedsReview -> {
                if (state.shouldTrack) {
                    val inquiryIdProp = kycStatus.inquiryId.orEmpty()
                    analytics2.track(
                        "branch_card_needs_review_kyc",
                        mapOf("inquiry_id" to inquiryIdProp),
                    )
                }
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.NeedsReview(updatedCoordinatorState.allowFlowCancelling, 175),
                    ),
                )
            }

            is StillProcessing -> {
                analytics2.trackEvent("onboardingV2:kyc|delayed:pageview")
                emitEvent(
                    NavigateToAsyncKycStatus(
                        KycStatusViewState.StillProcessing(0),
                        state.isEligible && state.kycStatus == oldKycStatus,
                    ),
                )
            }

            is NotStarted -> {
                // For the V2 paycard, a KYC that has not started sends the user to update all
                // details instead of the async KYC precursor.
                if (updatedCoordinatorState.paycardMode == PaycardMode.V2) {
                    emitEvent(NavigateToAllDetailsUpdate)
                } else {
                    emitEvent(
                        NavigateToAsyncKyc(
                            KycPrecursorInput(updatedCoordinatorState.allowFlowCancelling),
                        ),
                    )
                }
            }
        }
    }

    private companion object {
        private const val VERSION = 0
    }
}
