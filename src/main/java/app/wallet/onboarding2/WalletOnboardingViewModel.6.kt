package app.wallet.onboarding2

import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import app.passcode.PasscodeLayout
import app.preauth.PayRepository
import app.transactions.AddressVerifier

/**
 * Drives the wallet onboarding steps: flow data lives in the coordinator state holder, and each
 * step either emits a navigation event or dispatches a skip action.
 */
class WalletOnboardingViewModel(
    val savedStateHandle: SavedStateHandle,
    val ioDispatcher: so.r_2,
    val payRepository: PayRepository,
    val addressRepository: AddressVerifier,
) : BaseViewModel<WalletOnboardingViewState, WalletOnboardingCoordinatorStateHolder, WalletOnboardingEvent>(
    viewState = WalletOnboardingViewState(),
    stateHolder = WalletOnboardingCoordinatorStateHolder()
) {
    private suspend fun processCardAccount(account: CardAccount) {
        reduceStateHolder<WalletOnboardingCoordinatorStateHolder> { updateProcessedCardAccount(account) }
        // The processed account is stored first in every case; card order info is added only when
        // the account has no active card.
        if (account.findActiveCard() == null) {
            reduceStateHolder<WalletOnboardingCoordinatorStateHolder> { showCardOrderInfo() }
        }
    }

    private fun buildPasscodeEntryState(
        flow: PasscodeLayout,
        canGoBack: Boolean,
        isRootScreen: Boolean,
        includeCancelButton: Boolean,
    ): WalletOnboardingPasscodeFlowState {
        // Back is shown whenever navigation cannot go back, and also on the root screen during the
        // Confirm step even though going back is possible.
        val showBackButton = !canGoBack || (isRootScreen && flow is PasscodeEntryFlow.Confirm)
        // Close never appears on the root screen, whatever includeCancelButton says.
        val showCloseButton = !isRootScreen && includeCancelButton
        return WalletOnboardingPasscodeFlowState(
            PasscodeEntryInput(flow, showBackButton, showCloseButton),
            canGoBack,
            isRootScreen,
            includeCancelButton
        )
    }

    private suspend fun loadDeliveryAddress(state: CheckIfUsDeliverableAddress) {
        val currentState = requireStateHolder<WalletOnboardingCoordinatorStateHolder>()
        // The verified address wins over the raw KYC address; with neither, this returns before
        // the processing flag is touched.
        val address = currentState.kycStatus?.raltaRel
            ?: currentState.kycStatus?.address
            ?: return

        updateViewState { copy(isProcessing = true) }

        requireStateHolder<WalletOnboardingCoordinatorStateHolder> {
            // Both outcomes navigate to address confirmation; push navigation is used only when
            // this step is not the root.
            handleApiCall(
                call = { addressRepository.verifyAddress(address) },
                onSuccess = { validatedAddress ->
                    emitEvent(
                        WalletOnboardingEvent.NavigateToAddressConfirmation(
                            address = validatedAddress,
                            isDeliverableVerified = validatedAddress.isDeliverable,
                            renderDeliverableVerifiedType = validatedAddress.isMissingSecondaryInfo,
                            isPushNavigation = !state.isRoot,
                            isNavigationCancellable = allowFlowCancellation,
                        )
                    )
                },
                onFailure = {
                    // fall back to the unverified address
                    emitEvent(
                        WalletOnboardingEvent.NavigateToAddressConfirmation(
                            address = address,
                            isDeliverableVerified = true,
                            renderDeliverableVerifiedType = false,
                            isPushNavigation = !state.isRoot,
                            isNavigationCancellable = allowFlowCancellation,
                        )
                    )
                }
            )
        }

        updateViewState { copy(isProcessing = false) }
    }

    private suspend fun showOrderConfirmation() {
        val stateHolder = requireStateHolder<WalletOnboardingCoordinatorStateHolder>()
        // Without a physical card the step is skipped outright rather than waiting for an address
        // or estimate.
        if (!stateHolder.requirePhysicalCard) {
            dispatchAction(SkipCardOrderConfirmation)
            return
        }

        // A missing address or estimate returns without emitting an event or dispatching a skip.
        val address = stateHolder.address ?: return
        val estimate = stateHolder.shippingEstimate ?: return
        emitEvent(
            WalletOnboardingEvent.NavigateToCardOrderConfirmation(
                input = CardOrderConfirmationInput(
                    kycData = stateHolder.kycData,
                    shippingTimeBusinessDayRange = estimate,
                    shippingAddress = address,
                    needVerifyUpdatedIdentity = null,
                    cancelable = stateHolder.allowFlowCancellation
                )
            )
        )
    }

    private suspend fun showConfettiSuccess() {
        val stateHolder = requireStateHolder<WalletOnboardingCoordinatorStateHolder>()
        val estimate = stateHolder.shippingEstimate

        // Unlike order confirmation, a missing estimate here dispatches the skip instead of
        // returning silently.
        if (!stateHolder.requirePhysicalCard || estimate == null) {
            dispatchAction(SkipConfettiSuccess)
            return
        }

        emitEvent(
            WalletOnboardingEvent.NavigateToConfettiSuccess(
                index = ConfettiSuccessInput(
                    title = StringOrResValue.ResValue(R.string.wallet_onboarding_unlock_cash_card_content_title),
                    detail = StringOrResValue.ResValue(
                        value = if (stateHolder.isBusinessPremier) {
                            R.string.wallet_onboarding_order_confirmation_desc_premier
                        } else {
                            R.string.wallet_onboarding_order_confirmation_desc
                        },
                        formatArgsList = listOf(
                            StringOrResValue.StringValue(estimate.start.toString()),
                            StringOrResValue.StringValue(estimate.end.toString())
                        )
                    ),
                    optionScrollable = StringOrResValue.ResValue(
                        value = R.string.wallet_onboarding_order_confirmation_timeline,
                        formatArgsList = listOf(StringOrResValue.StringValue(estimate.end.toString()))
                    ),
                    ctaText = StringOrResValue.ResValue(R.string.next)
                )
            )
        )
    }

    private suspend fun showAlreadyActivated() {
        val stateHolder = requireStateHolder<WalletOnboardingCoordinatorStateHolder>()
        // Requires an instant card lookup result; the card itself may still be null when there is
        // no account or no active or suspended card.
        if (stateHolder.instantCardLookUpResult == null) {
            dispatchAction(SkipCardAlreadyActivated)
            return
        }
        val eventData = InstantCardFlowType.CardAlreadyActivated(
            card = stateHolder.cardAccount?.findActiveOrSuspendedCard()
        )
        emitEvent(WalletOnboardingEvent.NavigateToInstantCardActivation(CardActivationType.Instant(eventData)))
    }

    private suspend fun routeCardActivation() {
        val stateHolder = requireStateHolder<WalletOnboardingCoordinatorStateHolder>()
        val account = stateHolder.cardAccount
        when {
            // Direct deposit needs both an account and the flag; anything else closes the flow.
            account != null && stateHolder.includeDirectDepositSubmission -> {
                // route to direct deposit screen
                emitEvent(WalletOnboardingEvent.NavigateToDirectDepositTakeover(account))
            }
            else -> emitEvent(WalletOnboardingEvent.CloseNavigation)
        }
    }

}
