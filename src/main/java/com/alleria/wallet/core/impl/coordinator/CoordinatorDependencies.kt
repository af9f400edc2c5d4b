package com.alleria.wallet.core.impl.coordinator

import app.analytics2.EventTracker
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.config.AppConfiguration
import app.signup.send.SendCodeDefaults
import app.wallet.addfunds.AddFundsListener
import wallet.card.CardArrivalDateProvider
import wallet.card.PayoutLimitsHolder
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsLambda2
import com.alleria.models.api.wallet.DepositType
import com.alleria.models.api.wallet.WalletActivityCardActionType
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import featureflags.FeatureFlagHandler
import app.wallet2.DigitalWalletSummaryFetcher
import app.messaging.ConversationKitInitializer
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.AuthSessionStore
import app.preauth.OtcWithdrawalRepository
import app.preauth.PayRepository
import app.preauth.PreAuthValsaVexHandler
import routing.FlowRouter
import app.account.AccountStateLookup
import app.account.RequestHeaderFactory
import app.account.UnauthenticatedOrganizationLookup
import app.account.WalletCardAccountLoader
import app.suspend.LocationRepository
import app.suspend.SuspendSource
import app.suspend.WalletAccountRepository

/**
 * ViewModel holding the wallet coordinator's dependencies; passcode verification calls are
 * forwarded to the injected handler through interface delegation.
 */
internal class CoordinatorDependencies(
    val appConfiguration: AppConfiguration,
    val walletAccountRepository: WalletAccountRepository,
    val getAccountState: AccountStateLookup,
    val analyticsTracker: PayoutLimitsHolder,
    val balanceObserver: CardArrivalDateProvider,
    val getGooglePayData: DigitalWalletSummaryFetcher,
    val walletRepository: SuspendSource,
    val payRepository: PayRepository,
    val authRepository: AuthSessionStore,
    val locationRepository: LocationRepository,
    val authHandler: SendCodeDefaults,
    val accountRepository3: ConversationKitInitializer,
    val analytics: EventTracker,
    val otcWithdrawalRepository: OtcWithdrawalRepository,
    val getCardAccountAndDisputeBalance: WalletCardAccountLoader,
    val valsaVexRepository: PreAuthValsaVexHandler,
    val getOrganizationByLocationId: UnauthenticatedOrganizationLookup,
    val getAppInfo: RequestHeaderFactory,
    val flowRouter: FlowRouter,
    val coroutineScope: so.r_2,
    val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    val featureFlagHandler: FeatureFlagHandler,
) : BaseViewModel(savedStateHandle), PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        // Constructor properties are assigned before this block runs, so initialize() can use
        // every dependency passed in.
        initialize()
    }

    companion object {
        /**
         * Handles a tap on a wallet activity card. A Braze card is handled first and returns
         * early. Otherwise the tap is tracked, then the action type picks one navigation event or
         * action. A missing or unrecognised action type falls to the logging branch.
         */
        suspend fun handleCardActivityTap(coordinator: CoordinatorDependencies, action: HandleActivityCardClicked) {
            val card = action.activityCard
            val brazeCard = card.brazeCard
            val cardActionKey = card.rawKey
            val actionKey = card.action
            // Braze content cards carry their own link and skip the action handling below.
            if (brazeCard != null) {
                val url = brazeCard.url
                if (url != null) {
                    // The click is logged before navigating and only when the card has a URL.
                    brazeCard.logClick()
                    // The "http" prefix also matches https links, which open in the browser. Any
                    // other scheme is parsed and sent as a deep link.
                    if (url.startsWith("http")) {
                        coordinator.emitEvent(WalletNavigationEffect.LaunchBrowserIntent(url))
                    } else {
                        coordinator.emitEvent(WalletNavigationEffect.LaunchDeepLink(Uri.parse(url)))
                    }
                }
                // Braze cards always stop here, even without a URL, so they never reach the
                // analytics event or the action handling below.
                return
            }
            val evenKey = actionKey
            if (evenKey != null) {
                val actionKey2 = evenKey.rawKey
                if (actionKey2 != null) {
                    // Sent only when both the action and its raw key are present. Taps without
                    // them are not tracked but still reach the action handling.
                    coordinator.analytics.sendEvent("wallet_activity_card_tapped", mapOf("key" to cardActionKey, "action_key" to actionKey2))
                }
            }
            // A null action leaves the subject null, which lands in the else branch.
            when (actionKey?.actionType) {
                WalletActivityCardActionType.COORDINATOR_ROUTE -> {
                    coordinator.emitAction(LaunchMultiAccountOnboarding(false, null))
                }
                WalletActivityCardActionType.ADD_BANK -> {
                    coordinator.emitEvent(WalletNavigationEffect.NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.AttachToAccount(1))))
                }
                WalletActivityCardActionType.RESUME_CARD_BACKGROUND_CHECK -> {
                    coordinator.emitAction(CheckRequirements(null))
                }
                WalletActivityCardActionType.VIEW_ACCOUNT_NUMBER -> {
                    val currentState = coordinator.getStateHolder()
                    val account = currentState.cardAccount
                    // With no card account, or one pending closure, the tap does nothing.
                    if (account == null) return
                    if (account.isPendingClosure()) return
                    coordinator.emitEvent(WalletNavigationEffect.NavigateToDirectDeposit(account, currentState.orgHasAutoEmail))
                }
                WalletActivityCardActionType.CARD_CHANGE_ORDER_PERSONALIZED_FROM_STANDARD -> {
                    val currentState2 = coordinator.getStateHolder()
                    val cardAccount = currentState2.cardAccount
                    if (cardAccount != null) {
                        val primaryCardId = cardAccount.findActiveOrSuspendedCard()?.cardId
                        val primaryCardId2 = cardAccount.getPrimaryCardId()
                        // Both the active or suspended card id and the primary card id are
                        // required. If either is missing, no reissue flow starts.
                        if (primaryCardId != null && primaryCardId2 != null) {
                            val reorderCard = TorteZoFlowType.ReorderCard(cardAccount.billingAddress, primaryCardId, primaryCardId2)
                            coordinator.emitEvent(WalletNavigationEffect.NavigateToTorteZoCoordinator(TorteZoCoordinatorInput(reorderCard, false)))
                        }
                    }
                }
                WalletActivityCardActionType.CARD_CHANGE_ADD_CARD_GOOGLE_PAY -> {
                    val currentState4 = coordinator.getStateHolder()
                    coordinator.emitEvent(WalletNavigationEffect.NavigateToGooglePay(GooglePayFlowType.AddCard(currentState4.googlePayCardId)))
                }
                WalletActivityCardActionType.CARD_CHANGE_NOTIFY_NO_REPLACEMENT_CARD_REQUESTED -> {
                    val fetchTransferTypes = ShowNoCardRequiredView
                    coordinator.emitAction(fetchTransferTypes)
                }
                WalletActivityCardActionType.CARD_CHANGE_NOTIFY_REPLACEMENT_CARD_REQUESTED -> {
                    val fetchTransferTypes2 = ShowNewCardRequestedView
                    coordinator.emitAction(fetchTransferTypes2)
                }
                WalletActivityCardActionType.CARD_CHANGE_RESTORE_INSTANT_CARD -> {
                    val fetchTransferTypes4 = FetchSummaryAndTransactions(true)
                    coordinator.emitAction(fetchTransferTypes4)
                }
                WalletActivityCardActionType.PLAID_EXIT_EBT_CASH -> {
                    val plaidCoordinatorInput = card.plaidConnectionId
                    if (plaidCoordinatorInput != null) {
                        // The Plaid connection id is passed as a Long. When it is absent, nothing
                        // happens.
                        coordinator.emitEvent(WalletNavigationEffect.NavigateToPlaidCoordinator(PlaidCoordinatorInput.UpdateLink(null, plaidCoordinatorInput.toLong())))
                    }
                }
                WalletActivityCardActionType.CARD_CHANGE_RESTORE_STANDARD_CARD -> {
                    val fetchTransferTypes3 = FetchSummaryAndTransactions(false)
                    coordinator.emitAction(fetchTransferTypes3)
                }
                WalletActivityCardActionType.CARD_CHANGE_DEACTIVATE_INSTANT_CARD -> {
                    val currentState3 = coordinator.getStateHolder()
                    val cardAccount2 = currentState3.cardAccount
                    if (cardAccount2 != null) {
                        cardAccount2.findActiveOrSuspendedCard()?.cardId?.let { primaryCardId3 ->
                            coordinator.updateStateHolder(ConnectedAccountsLambda2(23))
                            val flowType = TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard(cardAccount2.billingAddress, primaryCardId3)
                            coordinator.emitEvent(WalletNavigationEffect.NavigateToTorteZoCoordinator(TorteZoCoordinatorInput(flowType, cardAccount2.isBusinessAccount())))
                        }
                    }
                }
                WalletActivityCardActionType.CARD_CHANGE_ADD_CARD_APPLE_PAY -> {
                    // Unlike the other branches, this goes through runVerified instead of emitting
                    // directly.
                    coordinator.runVerified(CoordinatorLambda(coordinator, null, 6))
                }
                else -> {
                    // Logs the card's raw key rather than the action, since the action may be null
                    // here.
                    coordinator.logger2.logError("Unknown ActivityCard ActionKey: $cardActionKey", null)
                }
            }
        }

        /**
         * Maps an add-funds bottom sheet choice to navigation by equality checks. Any output not
         * listed is reported as unexpected.
         */
        suspend fun handleAddFundsOutput(coordinator: CoordinatorDependencies, output: AddFundsListener) {
            if (output == AddFundsBottomSheetOutput.BankOrOtherAppClicked) {
                val currentCardAccount = coordinator.getStateHolder()
                val cardAccount = currentCardAccount.cardAccount
                if (cardAccount == null) return
                // Account numbers need ACH details. Without a card account or ACH data, the choice
                // is dropped silently.
                val ach = cardAccount.ach ?: return
                coordinator.emitEvent(WalletNavigationEffect.NavigateToAccountNumbersFragment(ach, cardAccount.bankInfo))
            } else if (output == AddFundsBottomSheetOutput.CashDepositClicked) {
                coordinator.emitEvent(WalletNavigationEffect.NavigateToDepositActivity(DepositType.Cash))
            } else if (output == AddFundsBottomSheetOutput.CheckDepositClicked) {
                coordinator.emitEvent(WalletNavigationEffect.NavigateToDepositActivity(DepositType.Check))
            } else if (output == AddFundsBottomSheetOutput.DirectDepositClicked) {
                val account = coordinator.getStateHolder()
                // Direct deposit also silently does nothing when the card account is not loaded.
                val cardAccount2 = account.cardAccount ?: return
                coordinator.emitEvent(WalletNavigationEffect.NavigateToDirectDeposit(cardAccount2, account.orgHasAutoEmail))
            } else if (output == AddFundsBottomSheetOutput.EwaClicked) {
                coordinator.emitEvent(WalletNavigationEffect.NavigateToEwa)
            } else if (output == AddFundsBottomSheetOutput.ValsaVexClicked) {
                coordinator.navigateToValsaVex()
            } else if (output == AddFundsBottomSheetOutput.AccountUpgradeClicked) {
                coordinator.emitEvent(WalletNavigationEffect.NavigateToOnboarding)
            } else {
                coordinator.reportUnexpectedOutput()
            }
        }
    }
}
