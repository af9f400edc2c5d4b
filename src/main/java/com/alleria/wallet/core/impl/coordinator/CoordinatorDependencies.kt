/*
 * Coordinates the wallet tab as a view model. Coordinator actions come in through emitAction,
 * which launches handleAction on viewModelScope with the injected dispatcher, and handleAction
 * hands each action to a suspend handler. Handlers read the shared WalletCoordinatorStateHolder
 * through walletState(), call repositories (often two to four at once with async), write results
 * back with updateWalletState and emit navigation or dialog events. The view state moves between
 * placeholder, loading overlay and content around these calls, and showContent ends most paths.
 * refreshWalletState stores the account state that deep links wait for, and loadAccountState does
 * nothing until wallet main has been shown, so the order of these loads matters.
 */
package com.alleria.wallet.core.impl.coordinator

import app.analytics2.EventTracker
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.config.AppConfiguration
import app.signup.send.SendCodeDefaults
import app.wallet.addfunds.AddFundsListener
import wallet.card.CardArrivalDateProvider
import wallet.card.PayoutLimitsHolder
import com.alleria.models.api.wallet.AppInfo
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
import app.config2.FeatureFlagHandler
import kotlinx.coroutines.CoroutineDispatcher
import app.model.success
import app.model.failure
import app.model.safeApiCall
import account.model.MarqetaComponentTheme
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.models.api.organizations.OrganizationPreferences
import app.wallet2.DigitalWalletSummaryFetcher
import app.messaging.ConversationKitInitializer
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.AuthSessionStore
import app.preauth.OtcWithdrawalRepository
import app.preauth.PayRepository
import app.preauth.PreAuthValsaVexHandler
import app.requests.RequestBuilder
import app.account.AccountStateLookup
import app.account.RequestHeaderFactory
import app.account.UnauthenticatedOrganizationLookup
import app.account.WalletCardAccountLoader
import app.suspend.LocationRepository
import app.suspend.SuspendSource
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.ActionType
import com.alleria.networking.api.models.Either
import com.google.android.gms.tapandpay.TapAndPay
import com.alleria.wallet.card.api.cardcontrols.CardControlsInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import app.parcel8.CardOrderOption
import app.parcel7.TorteZoReason
import app.model.UnknownError
import app.logging.logError
import app.util.logApiError
import walletsummarymodels.NotProvisioned
import walletsummarymodels.Provisioned
import account.model.CardTier
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import com.alleria.wallet.core.impl.R
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import kotlinx.coroutines.withContext
import app.coordinator.ViewStateParcelable
import app.withdrawal.OtcWithdrawalInfo
import com.alleria.models.api.wallet.TransferType
import com.alleria.wallet.core.impl.main.WalletMainIntent
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.wallet.core.impl.main.WalletMainInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import formatting.daySuffixString
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified
import account.model.CardStatus
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import app.config.AppFlavor
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import walletsummary.DigitalWalletSummary
import walletsummary.GpayAvailable
import walletsummary.isEnabled
import walletsummary.provisionStatus
import walletsummary.state
import walletsummary.tokenReferences
import walletsummary.tokens
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType
import util.ifTrue
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import kotlinx.coroutines.launch
import account.model.CancelReason
import account.model.ClosureStatus
import app.rewards.earned.EarnedRewardsStateUpdater
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput


/**
 * The constructor parameters are the repositories and helpers the handlers call, and several names
 * differ from their types: analyticsTracker holds a PayoutLimitsHolder, balanceObserver a
 * CardArrivalDateProvider and coroutineScope a CoroutineDispatcher, so go by the type when tracing
 * a call. coroutineScope is the dispatcher that emitAction, onLoadingChanged, onVisibilityChanged
 * and the withContext blocks run on. The class also implements PasscodeVerificationHandler by
 * forwarding its members to passcodeVerificationHandler.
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
    val flowRouter: RequestBuilder,
    val coroutineScope: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    val featureFlagHandler: FeatureFlagHandler,
) : BaseViewModel(savedStateHandle), PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        // Runs once, at construction, before any action from this instance can be emitted.
        initialize()
    }

    /**
     * Handles the card controls sheet's outputs. Add to Google Pay reuses tokenIdInYellowPath, the
     * token addCardToGooglePay last stored. Close pops the sheet first and reloads with Refresh(4)
     * only when refreshOnCardControlsClosed is set. A lock toggle only asks wallet main to update
     * its data. Any other output is logged and followed by Refresh(6).
     */
    suspend fun handleCardControlsOutput(output: HandleCardControlsOutput) {
        when (val action = output.output) {
            is CardControlsOutput.AddToGooglePayClicked -> {
                val tokenId = walletState().tokenIdInYellowPath
                emitEvent(
                    NavigateToGooglePay(GooglePayFlowType.AddCard(tokenId))
                )
            }
            is CardControlsOutput.CloseClicked -> {
                emitEvent(PopBackStack)
                if (walletState().refreshOnCardControlsClosed) emitAction(Refresh(4))
            }
            is CardControlsOutput.LockToggled -> {
                emitEvent(UpdateWalletMainData)
            }
            is CardControlsOutput.ReorderCardClicked -> {
                emitEvent(NavigateToTorteZoCoordinator(TorteZoCoordinatorInput(action.flowType, false)))
            }
            is CardControlsOutput.SetPinClicked -> {
                emitEvent(NavigateToSetPin(SetPinInput(action.activeCard, false)))
            }
            else -> {
                logger.logError(IllegalStateException("Unexpected output"))
                emitAction(Refresh(6))
            }
        }
    }

    /**
     * An AddToGooglePay choice goes straight to instant activation (attach to account) and returns
     * without touching torteZoReason. Every other option first records Reorder as the reason, so
     * handleTorteZoOutput later removes the UPGRADE_CARD activity card. If no card account is
     * stored, the method stops after that state change. The flow's second argument is true when
     * any card of the account is physical: for example, one virtual card plus one physical card
     * gives true.
     */
    suspend fun handleCardActivation(cardOrderOption: CardOrderOption) {
        when (cardOrderOption) {
            CardOrderOption.AddToGooglePay -> {
                emitEvent(
                    NavigateToCardActivation(
                        CardActivationType.Instant(InstantCardFlowType.AttachToAccount())
                    )
                )
                return
            }
            else -> updateWalletState { it.copy(torteZoReason = TorteZoReason.Reorder) }
        }
        val cardAccount = walletState().cardAccount ?: return
        emitEvent(
            NavigateToTorteZoCoordinator(
                TorteZoCoordinatorInput(
                    TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(cardAccount.billingAddress, false),
                    cardAccount.cards.any { it.isPhysical }
                )
            )
        )
    }

    /**
     * Runs when the reissue flow returns; a null output or resultCode 0 leaves events and state
     * untouched. The reason recorded before the flow started picks the event and the flag.
     * RegularReissue and Reorder remove the ORDER_CARD or UPGRADE_CARD activity card whatever the
     * outcome and keep isSuccess. DigitalToPhysical asks wallet main to update and counts as
     * success, as does any other reason. Example: Reorder with isSuccess false emits the removal
     * and stores comeFromWalletMainSuccessFlow = false.
     */
    suspend fun handleTorteZoOutput(output: TorteZoCoordinatorOutput?) {
        val it = output
        if (it == null || it.resultCode == 0) return
        val isInYellowPath = when (walletState().torteZoReason) {
            TorteZoReason.RegularReissue -> {
                emitEvent(NotifyWalletMainToRemoveActivityCardAction(ActionType.ORDER_CARD))
                it.isSuccess
            }
            TorteZoReason.DigitalToPhysical -> {
                emitEvent(UpdateWalletMainData)
                true
            }
            TorteZoReason.Reorder -> {
                emitEvent(NotifyWalletMainToRemoveActivityCardAction(ActionType.UPGRADE_CARD))
                it.isSuccess
            }
            else -> true
        }
        updateWalletState { it.copy(comeFromWalletMainSuccessFlow = isInYellowPath) }
    }

    /**
     * Without a card account the wallet reloads with Refresh(7); without an active card the method
     * returns with no event. The summary is fetched for the active card's id. tokenId is the first
     * token waiting on identity verification, and it is stored before branching, so the card
     * controls sheet and the Google Pay activity card can resume it later.
     */
    suspend fun addCardToGooglePay() {
        val cardAccount = walletState().cardAccount
        if (cardAccount == null) {
            emitAction(Refresh(7))
            return
        }
        val cardNumber = cardAccount.findActiveCard()?.id ?: return

        val shouldLog = true
        try {
            val result = Either.Success(getGooglePayData.getWalletSummary(cardNumber))
            val summary = result.value
            val provisionStatus = summary.provisionStatus
            val tokenReferences = summary.tokenReferences
            val tokenId = findTokenId(tokenReferences)
            updateWalletState { it.copy(tokenIdInYellowPath = tokenId) }
            // A Provisioned card goes to the add flow only when needsCardAdded is set, and
            // otherwise to the success screen. For NotProvisioned, an error dialog appears when
            // tokens exist but none waits on identity verification: two tokens with neither in
            // that state give tokenId null with a non-empty list, so the dialog shows. An empty
            // token list, or one holding a waiting token, opens the add flow with tokenId.
            when (provisionStatus) {
                is Provisioned -> {
                    if (provisionStatus.needsCardAdded) emitEvent(NavigateToGooglePay(GooglePayFlowType.AddCard(tokenId)))
                    else emitEvent(NavigateToGooglePay(GooglePayFlowType.Success))
                }
                is NotProvisioned -> {
                    if (tokenReferences.isNotEmpty() && tokenId == null) {
                        emitEvent(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    message = StringOrResValue.ResValue(2131887004)
                                )
                            )
                        )
                    } else {
                        emitEvent(NavigateToGooglePay(GooglePayFlowType.AddCard(tokenId)))
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while fetching or handling the wallet summary is reported with error code 905.
            val dialog = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialog)
            if (shouldLog) {
                logger.logError(e)
            }
            emitEvent(ShowErrorDialog(dialog))
            Either.failure(error)
        }
    }

    /**
     * Handles the generic simple screen's primary button by opening a support intent with the
     * support email and phone stored in the state. Any other output goes to
     * reportUnexpectedOutput, which logs and reloads with Refresh(0).
     */
    private suspend fun handlePrimaryButtonClick(event: ViewStateParcelable) {
        when (event) {
            is GenericSimpleOutput.PrimaryButtonClicked -> {
                val stateHolder = walletState()
                emitEvent(
                    NavigateToSupportIntent(
                        supportEmail = stateHolder.supportEmail,
                        supportPhone = stateHolder.supportPhone
                    )
                )
            }
            else -> reportUnexpectedOutput()
        }
    }


    /**
     * A tapped transaction opens its details with transactionDetailsReorderCardFlowType from the
     * state, the same value handleMainOutput passes for wallet main's transaction taps. Close pops
     * the list, and other outputs are reported as unexpected.
     */
    suspend fun handleTransactionClick(output: GroupedDepositTransactionsListOutput) {
        when (output) {
            is GroupedDepositTransactionsListOutput.TransactionClicked -> {
                val transaction = output.transaction
                val reorderCardFlowType = walletState().transactionDetailsReorderCardFlowType
                emitEvent(
                    NavigateToTransactionDetails(
                        transaction,
                        reorderCardFlowType
                    )
                )
            }
            is GroupedDepositTransactionsListOutput.CloseClicked -> {
                emitEvent(PopBackStack)
            }
            else -> reportUnexpectedOutput()
        }
    }

    /**
     * Routes a deep link's sub action once the account state is known. refreshWalletState stores
     * accountState and then replays a link stored here, with shouldPopBackStack false.
     */
    suspend fun handleSubAction(handleDeepLink: HandleDeepLink) {
        val stateHolder = walletState()
        // A deep link that arrives before the account state is loaded is only stored, and nothing
        // is routed. A second early link replaces the first, because copy overwrites
        // pendingDeepLinkSubAction.
        if (stateHolder.accountState == null) {
            updateWalletState {
                it.copy(pendingDeepLinkSubAction = handleDeepLink.subAction)
            }
            return
        }
        // The back stack is popped before any event or action the sub action emits.
        if (handleDeepLink.shouldPopBackStack) {
            emitEvent(PopBackStack)
        }
        // Sub actions that need a card account and find none, or find it pending closure, mostly
        // fall back to Refresh(0). Savings, AutoContributions and BillPay instead do nothing
        // without an account. Sub actions not listed here also reload with Refresh(0).
        when (val subAction = handleDeepLink.subAction) {
            is StickyEvent.ChangeTab.SubAction.DirectDeposit -> stateHolder.cardAccount?.takeUnless {
                (
                        it.walletAccountType != CardTier.MINOR
                                && it.walletAccountType != CardTier.PAYCARD
                                && it.ach == null
                        ) || it.isPendingClosure()
            }?.let {
                // Direct deposit opens for MINOR and PAYCARD accounts, or for other accounts that
                // have an ACH record, and never for an account pending closure. Example: a
                // STANDARD account with ach null makes takeUnless return null, so Refresh(0) runs
                // instead; a missing account does the same.
                emitEvent(
                    NavigateToDirectDeposit(
                        it,
                        stateHolder.orgHasAutoEmail
                    )
                )
            } ?: emitAction(
                Refresh(0)
            )

            is StickyEvent.ChangeTab.SubAction.AddFunds -> stateHolder.cardAccount?.takeUnless {
                // Add funds is refused with Refresh(0) for accounts pending closure and for
                // PAYCARD accounts. Otherwise the options are loaded by loadWalletState through
                // ShowAddFundsOptions.
                it.isPendingClosure() || stateHolder.cardAccount?.walletAccountType == CardTier.PAYCARD
            }?.let { _ ->
                emitAction(ShowAddFundsOptions)
            } ?: emitAction(
                Refresh(0)
            )

            is StickyEvent.ChangeTab.SubAction.MoveFunds -> {
                // Goes through prepareMoveFunds, which loads transfer types and OTC limits before
                // the move funds sheet opens; the sheet's later taps depend on the transfer types
                // it stores.
                emitAction(FetchTransferTypesForMoveFunds(false))
            }

            is StickyEvent.ChangeTab.SubAction.MoveFundsBank -> {
                // Both bank sub actions use startWithdrawFlow. The only difference is openAddBank,
                // which is false here and true for MoveFundsAddBank.
                emitAction(
                    StartWithdraw(openAddBank = false)
                )
            }

            is StickyEvent.ChangeTab.SubAction.MoveFundsAtm -> {
                emitEvent(NavigateToAtm)
            }

            is StickyEvent.ChangeTab.SubAction.MoveFundsAddBank -> {
                emitAction(
                    StartWithdraw(openAddBank = true)
                )
            }

            is StickyEvent.ChangeTab.SubAction.ActivateCard -> emitAction(
                ActivateStandardCard(
                    fromDialog = false,
                    barcode = subAction.barcode
                )
            )

            is StickyEvent.ChangeTab.SubAction.CardTokenization -> emitAction(AddCardToGooglePay)

            is StickyEvent.ChangeTab.SubAction.CardControls -> stateHolder.cardAccount
                ?.takeIf { it.isPendingClosure() }
                ?.let { emitAction(Refresh(0)) }
                ?: emitAction(ShowCardControlsOptions)

            is StickyEvent.ChangeTab.SubAction.AtmLimits -> runVerified {
                // runVerified passes an empty failure lambda, so the ATM limits event is emitted
                // only from the success path of the passcode check.
                emitEvent(NavigateToAtmLimits)
            }

            is StickyEvent.ChangeTab.SubAction.ReplaceCard -> if (stateHolder.cardAccount?.ach == null) {
                // Without an ACH record, or without any card account, the replacement is refused
                // with an error dialog and no passcode check is asked.
                emitEvent(
                    ShowErrorDialog(
                        dialogContent = DialogContent.Error(
                            message = StringOrResValue.ResValue(
                                R.string.wallet_create_child_error_pending
                            )
                        )
                    )
                )
            } else {
                runVerified {
                    // The link's reason, in any case, is kept as the replacement reason (StateReducerLambda case 11);
                    // reissueCard then skips the reason step when one is known.
                    updateWalletState { state ->
                        state.copy(replacementCardReason = subAction.reason?.let { r -> account.model.CardReorderReason.entries.firstOrNull { it.name.equals(r, ignoreCase = true) } })
                    }
                    // The reason is matched to a CardReorderReason entry by name, ignoring case. A
                    // null reason, or one that matches no name, stores null, and reissueCard then
                    // asks for the reason. reissueCard also returns with no event when there is no
                    // active or suspended card or that card has no last four digits.
                    reissueCard()
                }
            }

            is StickyEvent.ChangeTab.SubAction.Savings -> {
                // Without a card account, neither savings sub action emits anything. The only
                // difference between them is forAutoContributionDeepLink.
                stateHolder.cardAccount?.let {
                    emitEvent(
                        NavigateToSavings(
                            it,
                            forAutoContributionDeepLink = false
                        )
                    )
                }
            }

            is StickyEvent.ChangeTab.SubAction.AutoContributions -> stateHolder.cardAccount?.let {
                emitEvent(
                    NavigateToSavings(
                        it,
                        forAutoContributionDeepLink = true
                    )
                )
            }
            is StickyEvent.ChangeTab.SubAction.ValsaVex -> navigateToValsaVex()

            is StickyEvent.ChangeTab.SubAction.BillPay -> {
                // As the move funds sheet's Pay bills: the guide for the card account.
                val account = stateHolder.cardAccount
                if (account != null) {
                    // marqetaSession loads the app info, theme and token on the injected
                    // dispatcher before the event is built, so the guide opens only after all
                    // three have arrived.
                    emitEvent(NavigateToBillPay(marqetaSession { token, appInfo, theme -> BillPayGuideInput(account, token, appInfo, theme) }))
                }
            }

            is StickyEvent.ChangeTab.SubAction.OtcWithdrawal -> {
                // Failures are logged and shown as an error dialog; unexpected exceptions use error code 905
                try {
                    // On Success, the remaining withdrawals and next reset go straight into the
                    // OTC screen's input. A Failure shows the dialog content of its own error, not
                    // the 905 dialog.
                    when (val result = otcWithdrawalRepository.getOtcLimits()) {
                        is Either.Success -> {
                            val info: OtcWithdrawalInfo = result.value
                            emitEvent(
                                NavigateToOtcWithdrawal(
                                    OtcWithdrawalInput(info.withdrawalsRemaining, info.nextReset)
                                )
                            )
                        }
                        is Either.Failure -> {
                            logger.logApiError(result.value)
                            emitEvent(ShowErrorDialog(result.value.dialogContent))
                        }
                    }
                } catch (e: Exception) {
                    val dialogContent = DialogContent.Error(errorCode = 905)
                    val error = UnknownError(e, 905, dialogContent)
                    logger.logError(e)
                    emitEvent(ShowErrorDialog(dialogContent))
                    Either.failure(error)
                }
            }

            else -> emitAction(Refresh(0))
        }
    }

    /**
     * Both the card account and transferTypes must be in the state. transferTypes is stored by
     * prepareMoveFunds, so when none were stored (for example because that load failed), a tap is
     * dropped without an event. ACH and debit-card taps go through startTransfer, which checks the
     * transfer type's limit first.
     */
    suspend fun handleMoveFundsAction(action: MoveFundsBottomSheetOutput) {
        val currentState = walletState()
        val account = currentState.cardAccount ?: return
        val transferTypes = currentState.transferTypes ?: return
        when (action) {
            MoveFundsBottomSheetOutput.AchClicked -> {
                startTransfer(
                    types = transferTypes,
                    cardAccount = account,
                    transferType = TransferType.TRANSFER_ACH,
                )
            }

            MoveFundsBottomSheetOutput.DebitCardClicked -> {
                startTransfer(
                    types = transferTypes,
                    cardAccount = account,
                    transferType = TransferType.TRANSFER_DEBIT_INSTANT,
                )
            }

            MoveFundsBottomSheetOutput.ZalroTecClicked -> {
                emitEvent(NavigateToZalroTec)
            }

            MoveFundsBottomSheetOutput.SavingsClicked -> {
                emitEvent(NavigateToSavings(account, false))
            }

            is MoveFundsBottomSheetOutput.BillPayClicked -> {
                // The collection runs on the injected coroutineScope rather than the caller's context.
                withContext(coroutineScope) {
                    // App info, card theme and auth token load in parallel; the bill pay guide opens
                    // once all three are there.
                    val appInfo = async { getAppInfo() }
                    val theme = async {
                        if (flowRouter.darkModeChecker.isDarkModeEnabled()) MarqetaComponentTheme.DARK
                        else MarqetaComponentTheme.LIGHT
                    }
                    val token = async { authHandler.sessionState.await() }
                    emitEvent(
                        NavigateToBillPay(
                            BillPayGuideInput(account, token.await(), appInfo.await(), theme.await()),
                        ),
                    )
                }
            }

            is MoveFundsBottomSheetOutput.OtcWithdrawalClicked -> {
                // The OTC tap uses the remaining count and reset carried by the sheet's output and
                // does not load limits again, unlike the OtcWithdrawal deep link.
                emitEvent(NavigateToOtcWithdrawal(
                    OtcWithdrawalInput(
                        withdrawalsRemaining = action.withdrawalsRemaining,
                        nextReset = action.nextReset,
                    ),
                ))
            }

            is MoveFundsBottomSheetOutput.AccountUpgradeClicked -> {
                emitEvent(NavigateToAccountTabUpgrade)
            }

            else -> {
                reportUnexpectedOutput()
            }
        }
    }

    /**
     * Each of the three lookups returns silently when it fails: no card account, no active or
     * suspended card, or a card with no last four digits. isFromWallet is false here, while
     * handleMainOutput passes wallet main's own reissue input unchanged.
     */
    suspend fun reissueCard() {
        val state = walletState()
        val cardAccount = state.cardAccount ?: return
        val card = cardAccount.findActiveOrSuspendedCard() ?: return
        val cardLastFour = card.lastFour ?: return
        // The flow replaces the active or suspended card, named by its last four digits; a reason
        // already chosen skips the reason step.
        val reissueFlowType = TorteZoFlowType.ReorderCard(
            address = cardAccount.billingAddress,
            cardId = card.id,
            cardLastFour = cardLastFour,
            reason = state.replacementCardReason,
            skipReasonSelection = state.replacementCardReason != null,
        )
        // The loading overlay is shown before the navigation event is emitted, so the screen
        // already shows loading when the event is handled.
        showLoadingOverlay()
        emitEvent(
            NavigateToTorteZoCoordinator(
                TorteZoCoordinatorInput(
                    flowType = reissueFlowType,
                    isFromWallet = false,
                ),
            ),
        )
    }

    /**
     * Maps wallet main's outputs to actions or events. A null action, or an output not listed, is
     * reported as unexpected (a log plus Refresh(0)). Add funds and move funds go through the same
     * loaders as their deep links, and account locked goes through handleStatusMessage.
     */
    suspend fun handleMainOutput(action: WalletMainIntent?) {
        when (action) {
            is WalletMainOutput.NavigateToAddFundsSheet -> {
                emitAction(ShowAddFundsOptions)
            }

            is WalletMainOutput.NavigateToMoveFundsSheet -> {
                emitAction(FetchTransferTypesForMoveFunds(false))
            }

            is WalletMainOutput.NavigateToEwaTab -> {
                emitEvent(NavigateToEwaTab)
            }

            is WalletMainOutput.ActivityCardClicked -> {
                emitAction(HandleActivityCardClicked(action.activityCard))
            }

            is WalletMainOutput.NavigateToGenericError -> {
                emitEvent(NavigateToErrorFragment(action.dialogContent))
            }

            is WalletMainOutput.NavigateToAccountLocked -> {
                handleStatusMessage(action.statusMessage)
            }

            is WalletMainOutput.NavigateToAccountClosed -> {
                emitEvent(NavigateToAccountClosed(action.dateString))
            }

            is WalletMainOutput.NavigateToCardActivation -> {
                emitEvent(
                    NavigateToCardActivation(action.activationType),
                )
            }

            is WalletMainOutput.NavigateToTorteZo -> {
                // The reissue and grouped deposit navigations show the loading overlay before
                // emitting; this method does not hide it again.
                showLoadingOverlay()
                emitEvent(NavigateToTorteZoCoordinator(action.input))
            }

            is WalletMainOutput.NavigateToCardControlsSheet -> {
                emitAction(ShowCardControlsOptions)
            }

            is WalletMainOutput.NavigateToTransactionDetails -> {
                val currentState = walletState()
                emitEvent(
                    NavigateToTransactionDetails(
                        transaction = action.transaction,
                        reorderCardFlowType = currentState.transactionDetailsReorderCardFlowType,
                    ),
                )
            }

            is WalletMainOutput.NavigateToSavings -> {
                emitEvent(NavigateToSavings(action.cardAccount, false))
            }

            is WalletMainOutput.NavigateToAccountNumbers -> {
                emitEvent(
                    NavigateToAccountNumbersFragment(
                        cardAccountAch = action.ach,
                        bankPartner = action.bankPartner,
                    ),
                )
            }

            is WalletMainOutput.NavigateToGroupedDepositTransactions -> {
                showLoadingOverlay()
                emitEvent(
                    NavigateToUberDepositTransactionsAction(action.transactions),
                )
            }

            is WalletMainOutput.ShowCardActivationWarningDialog -> {
                emitEvent(ShowCardActivationWarningDialog(action.barcode))
            }

            is WalletMainOutput.NavigateToNotificationPermissionBottomSheet -> {
                emitEvent(ShowNotificationPermissionSheet)
            }

            else -> {
                reportUnexpectedOutput()
            }
        }
    }

    /**
     * Reloads the card account and organization settings, but returns at once until
     * WalletMainNavigatedAction has set hasShownWalletMain. Refresh actions sent before wallet
     * main was first shown therefore have no effect.
     */
    suspend fun loadAccountState(refresh: Refresh) {
        if (!walletState().hasShownWalletMain) {
            return
        }

        when {
            // When both flags are set, only the full-screen loader is shown. When neither is set,
            // no loader is shown, but the content is still shown again on the failure paths.
            refresh.showFullScreenLoader -> {
                showPlaceholder()
            }

            refresh.showOverlayLoader -> {
                showLoadingOverlay()
            }
        }

        val locationId: String = locationRepository.getPreferences().locationId.orEmpty()
        val logFailures = true
        try {
            // Card account and organization settings are fetched in parallel
            val responses = coroutineScope {
                val currentCardAccount = async { getCardAccountAndDisputeBalance.loadCardAccount(0) }
                val organizationSettings = async { payRepository.getOrganizationSettings(locationId) }
                Pair(currentCardAccount.await(), organizationSettings.await())
            }

            val currentCardAccountResponse = responses.first
            val organizationSettingsResponse = responses.second

            // The card account result is checked first, so when both calls fail, only its error is
            // logged and shown. Only when both succeed are they stored together, and
            // executeRequest then picks wallet main or the requirements screen. Each failure opens
            // the error screen and then shows content.
            when (currentCardAccountResponse) {
                is Either.Success -> {
                    val currentAccount = currentCardAccountResponse.value
                    when (organizationSettingsResponse) {
                        is Either.Success -> {
                            val orgSettings = organizationSettingsResponse.value
                            val loaded = Pair(currentAccount, orgSettings)
                            updateWalletState(
                                WalletStateUpdate(
                                    cardAccount = currentAccount,
                                    organizationSettings = orgSettings
                                )
                            )
                            executeRequest()
                            Either.success(loaded)
                        }
                        is Either.Failure -> {
                            if (logFailures) {
                                logger.logApiError(organizationSettingsResponse.value)
                            }
                            val error = organizationSettingsResponse.value
                            emitEvent(
                                NavigateToErrorFragment(error.dialogContent)
                            )
                            showContent()
                        }
                    }
                }

                is Either.Failure -> {
                    if (logFailures) {
                        logger.logApiError(currentCardAccountResponse.value)
                    }
                    val error = currentCardAccountResponse.value
                    emitEvent(
                        NavigateToErrorFragment(error.dialogContent)
                    )
                    showContent()
                }
            }
        } catch (e: Exception) {
            // An exception from either async call cancels the other and is rethrown by
            // coroutineScope, landing here. The 905 dialog opens as a full error screen, unlike
            // the add funds and move funds loaders, which show it as a dialog.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnknownError(e, 905, dialogContent)
            if (logFailures) {
                logger.logError(e)
            }
            emitEvent(NavigateToErrorFragment(dialogContent))
            showContent()
            Either.failure(error)
        }
    }

    /**
     * Routes a KYC status for a user without an account. Passed, NotStarted and
     * NeedsAdditionalInfo go to card landing. UnderAge, StillProcessing and NeedsReview open the
     * status screen. Unspecified goes to card landing under PaycardMode.V2 and otherwise shows
     * Failed with the status message. showContent runs after every branch.
     */
    suspend fun showKycStatus(
        kycStatus: KycStatus
    ) {
        // A missing minimumAge counts as 18. Example: minimumAge 21 gives minAge "21" and
        // minAgeWithSuffix "21" followed by the daySuffixString of 21.
        val minimumAge = kycStatus.minimumAge ?: 18
        when (kycStatus.resolveUpgradeStatus()) {
            is Passed -> {
                navigateToCardLanding()
            }

            is UnderAge -> {
                emitEvent(
                    event = NavigateToKycStatusFragment(
                        status = KycStatusViewState.UnderAge(
                            minAge = minimumAge.toString(),
                            minAgeWithSuffix = minimumAge.toString() + minimumAge.daySuffixString
                        )
                    )
                )
            }

            is NotStarted -> {
                navigateToCardLanding()
            }

            is StillProcessing -> {
                // StillProcessing is the one branch that also tracks an analytics page view.
                analytics.trackEvent("onboardingV2:kyc|delayed:pageview")
                emitEvent(
                    event = NavigateToKycStatusFragment(
                        status = KycStatusViewState.StillProcessing()
                    )
                )
            }

            is NeedsReview -> {
                val event = NavigateToKycStatusFragment(
                        status = KycStatusViewState.NeedsReview()
                )
                emitEvent(event = event)
            }

            is Unspecified -> {
                val paycardMode = walletState().paycardMode
                if (paycardMode == PaycardMode.V2) {
                    navigateToCardLanding()
                } else {
                    emitEvent(
                        NavigateToKycStatusFragment(
                        status = KycStatusViewState.Failed(
                                reason = kycStatus.message
                            )
                        )
                    )
                }
            }

            is NeedsAdditionalInfo -> {
                navigateToCardLanding()
            }
        }
        showContent()
    }

    /**
     * Opens wallet main with the stored card account and an empty list. Without an account no
     * event is emitted, but content is shown either way.
     */
    private suspend fun emitMainInput() {
        val balances = walletState().cardAccount

        if (balances != null) {
            emitEvent(
                event = NavigateToWalletMainFragment(
                    input = WalletMainInput(balances, emptyList())
                )
            )
        }
        showContent()
    }

    /**
     * Computes the Google Pay rows for card controls from the wallet summary of the active or
     * suspended card, and returns without an event when either is missing. The row shows when
     * Google Pay is enabled and in the GpayAvailable state. The button shows when there are no
     * tokens or the first token waits on identity verification: one token in that state gives a
     * non-null errorMessage, so the button shows.
     */
    suspend fun loadCardState() {
        val holder = walletState()
        val cardAccount = holder.cardAccount ?: return
        val card = cardAccount.findActiveOrSuspendedCard() ?: return

        val walletSummary = getGooglePayData.getWalletSummary(card.id)
        val errorMessage: String? = findErrorMessage(walletSummary.tokens)


        emitEvent(
            UpdateCardControlsGpayData(
                // showGpayRow
                walletSummary.isEnabled &&
                        walletSummary.state is GpayAvailable,
                // showGpayButton
                walletSummary.tokens.isEmpty() || errorMessage != null,
            )
        )
    }
    /**
     * Used by the move funds sheet's ACH and debit-card taps. A limit of zero or less shows the
     * transfer type's limitReason under the cannot-process title instead of opening withdraw.
     * Example: limit 0 shows the dialog, while limit 50 opens the withdraw screen with the
     * available balance and forAddBank false.
     */
    private suspend fun startTransfer(
        types: TransferTypes,
        cardAccount: CardAccount,
        transferType: TransferType,
    ) {
        val info = types.getTransferTypeInfo(transferType)
        if (info.limit <= 0) {
            val newContent =
                DialogContent.Error(
                    title = StringOrResValue.ResValue(R.string.cannot_process_transaction),
                    message = StringOrResValue.StringValue(info.limitReason),
                )
            emitEvent(ShowErrorDialog(newContent))
            return
        }

        emitEvent(
            NavigateToWithdraw(
                WithdrawCoordinatorInput(
                    cardAccount = cardAccount,
                    balance = cardAccount.getAvailableBalance(),
                    forAddBank = false,
                    cardTransferType = transferType,
                    transferTypes = types,
                )
            )
        )
    }

    // Returns the message of the picked token only when its status is 3.
    private fun findErrorMessage(payments: List<TokenInfo>): String? {
        val payment: TokenInfo? = payments.firstOrNull()

        // Only the first token is examined. An empty list, or a first token in any other state,
        // gives null even when a later token waits on verification; findTokenId, by contrast,
        // searches the whole list.
        return if (payment?.tokenState == TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION) {
            payment.issuerTokenId
        } else {
            null
        }
    }

    // The token of this device's wallet that waits on identity verification (the yellow path):
    // adding the card again resumes it.
    private fun findTokenId(tokens: List<TokenInfo>): String? =
        tokens.firstOrNull { it.tokenState == TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION }?.issuerTokenId


    /**
     * Without a card account, the wallet reloads with Refresh(7). The card status comes from the
     * active or suspended card. An INSTANT card gets the activation warning dialog first, and for
     * such a card only a call with fromDialog true goes on to the activation screen.
     */
    suspend fun activateCard(event: ActivateStandardCard) {
        val barcode = event.barcode
        val holder = walletState().cardAccount ?: run {
            emitAction(Refresh(7))
            return
        }
        val status = holder.findActiveOrSuspendedCard()?.statusText
        val type =CardStatus.fromValue(status)

        if (type == CardStatus.INSTANT && !event.fromDialog) {
            emitEvent(ShowCardActivationWarningDialog(barcode))
            return
        }

        // An arrival date estimate is fetched only for a call without a barcode in the UberProCard
        // brand, with the overlay shown during the call. Otherwise the activation screen gets no
        // date. hasExistingActiveCard is taken from the account itself.
        val dateText =
            if (barcode == null && appConfiguration.brand == AppFlavor.UberProCard) {
                showLoadingOverlay()
                balanceObserver.estimateArrivalDate(holder).also { showContent() }
            } else {
                null
            }

        emitEvent(
            NavigateToCardActivation(
                activationType =
                    CardActivationType.Standard(
                        barcode = barcode,
                        estimatedArrivalDate = dateText,
                        unlockBalance = false,
                        hasExistingActiveCard = holder.hasUsableActiveCard(),
                    )
            )
        )
    }

    /**
     * With an active or suspended card, the passcode check comes before ActivateStandardCard
     * without a barcode. Otherwise a not-verified dialog is shown; its message is
     * visa_card_inactive_desc when any physical card is UNACTIVATED, and start_activate_card when
     * none is.
     */
    private suspend fun checkActivationState() {
        val holder: CardAccount? = walletState().cardAccount
        val hasUsableCard: Boolean =
            holder?.findActiveOrSuspendedCard() != null

        if (hasUsableCard) {
            runVerified {
                emitAction(ActivateStandardCard(fromDialog = false, barcode = null))
            }
            return
        }

        val suspendedCard = holder?.cards?.any { it.isPhysical && it.state == CardState.UNACTIVATED } == true
        val messageId =
            if (suspendedCard) {
                R.string.visa_card_inactive_desc
            } else {
                R.string.start_activate_card
            }

        val newContent =
            DialogContent.Error(
                title = StringOrResValue.ResValue(R.string.not_verified_title),
                message = StringOrResValue.ResValue(messageId),
            )
        emitEvent(ShowErrorDialog(newContent))
    }

    /**
     * Decides what follows a successful load. A validated passcode opens wallet main (when a card
     * account is stored); otherwise the requirements screen opens and content is shown. When the
     * lookup fails or throws, the error is logged and emitMainInput still runs, so a failing auth
     * lookup does not keep the wallet from opening.
     */
    private suspend fun executeRequest() {

        try {
            // Wallet requirements are met once the passcode was validated for the card.
            when (val result = safeApiCall { Either.success(authRepository.loadAuthData().hasValidatedPasscodeUpc) }) {
                is Either.Success -> {
                    if (result.value) {
                        emitMainInput()
                        return
                    }
                    emitEvent(NavigateToWalletRequirements)
                    showContent()
                }
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitMainInput()
                }
            }
        } catch (exception: Exception) {
            // Unexpected failures are wrapped with error code 905.
            val error = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
            logger.logError(exception)
            emitMainInput()
            Either.failure(error)
        }
    }

    /**
     * Refreshes the card details of the current card account on the given dispatcher
     */
    suspend fun syncCardAccount() {

        /**
         * Filter on **NULL** as we don't want to continue
         * if the account is not available
         */
        val account = walletState().cardAccount ?: return

        /**
         * Filter on **NULL** as we don't want to continue if we don't have an
         * active card to filter accounts by
         */
        account.findActiveOrSuspendedCard() ?: return

        // The overlay is shown only after both checks pass, so the early returns leave the view
        // state as it was.
        showLoadingOverlay()

        // Only the service call moves to the injected dispatcher; the state read and the loading
        // calls stay on the caller's context. The reloaded account (with its cards) replaces the
        // one in the state.
        val refreshed = withContext(coroutineScope) {
            walletAccountRepository.getCardAccount()
        }
        // A Failure leaves the stored account unchanged; in both cases the overlay is then hidden.
        if (refreshed is Either.Success) updateWalletState { it.copy(cardAccount = refreshed.value) }

        showContent()
    }

    suspend fun loadKycStatus() {
        // Every path below ends in showContent, either directly or through showKycStatus or
        // navigateToCardLanding. A HasAccount result goes straight to card landing without looking
        // at KYC.
        showLoadingOverlay()

        // The catch also covers exceptions thrown by showKycStatus, not only by
        // getAccountState, so either one ends on the 905 error screen. An account means KYC has
        // passed.
        try {
            when (val result = getAccountState.getAccountState()) {
                is Either.Success -> when (val state = result.value) {
                    is AccountState.NoAccount -> showKycStatus(state.kycStatus)
                    is AccountState.HasAccount -> navigateToCardLanding()
                }
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(NavigateToErrorFragment(dialogContent = result.value.dialogContent))
                    showContent()
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic 905 error dialog
            val dialogContent = DialogContent.Error(errorCode = 905)
            UnknownError(e, 905, dialogContent)
            logger.logError(e)
            emitEvent(NavigateToErrorFragment(dialogContent = dialogContent))
            showContent()
        }
    }

    /**
     * Loads the payout limits and the EBT card account in parallel and opens the add-funds
     * bottom sheet for the card's account type:
     * - Paycard input for a paycard account
     * - Minor input for a minor account
     * - Standard input for a standard account
     * Failures are logged and shown as an error dialog.
     */
    suspend fun loadWalletState() {
        showLoadingOverlay()

        val stateHolder = walletState()

        // Without a card account or a current balance, loading is hidden and the method returns
        // here without emitting an event.
        val cardAccount = stateHolder.cardAccount ?: return showContent()
        val balance = cardAccount.currentBalance ?: return showContent()

        // The flag is read once. When it is off, the EBT call is skipped and Success(null) is used
        // as its result, so the checks below treat it as a success with no EBT account.
        val ebtEnabled = featureFlagHandler.isValsaVexAllowed

        try {
            val results = coroutineScope {
                val payoutLimits = async { analyticsTracker.getPayoutLimits() }
                val ebtAccount = async {
                    if (ebtEnabled) valsaVexRepository.getCard() else Either.success(null)
                }
                Pair(payoutLimits.await(), ebtAccount.await())
            }
            val payoutLimitsResult = results.first
            val ebtAccountResult = results.second

            // Payout limits are checked first, so when both calls fail, only the payout error is
            // logged and shown. The sheet input depends on walletAccountType. PAYCARD gets the
            // limits, the EWA row flag and the balance. MINOR also gets whether the flavor is not
            // UberProCard and the EBT flag. STANDARD gets EBT row values, the restriction flag and
            // the organization name.
            when (payoutLimitsResult) {
                is Either.Success -> when (ebtAccountResult) {
                    is Either.Success -> {
                        val payoutLimitsAndEbtAccount = Pair(payoutLimitsResult.value, ebtAccountResult.value)
                        val payoutLimits = payoutLimitsAndEbtAccount.first
                        val ebtAccount = payoutLimitsAndEbtAccount.second
                        // hasEwaTab is evaluated after both loads have finished, not alongside
                        // them.
                        val showEwaRow = locationRepository.hasEwaTab()

                        // Update EBT account state
                        updateWalletState { it.copy(ebtCardAccount = ebtAccount) }

                        // Emit typed navigation event based on account type
                        val bottomSheetInput = when (cardAccount.walletAccountType) {
                            CardTier.PAYCARD -> {
                                AddFundsBottomSheetInput.Paycard(payoutLimits, showEwaRow, balance)
                            }
                            CardTier.MINOR -> {
                                val isUberProCard = appConfiguration.flavor == AppFlavor.UberProCard
                                AddFundsBottomSheetInput.Minor(
                                    payoutLimits,
                                    showEwaRow,
                                    balance,
                                    !isUberProCard,
                                    ebtEnabled
                                )
                            }
                            CardTier.STANDARD -> {
                                val isUberProCard = appConfiguration.flavor == AppFlavor.UberProCard
                                // The EBT cash row is only offered when EBT cash is enabled
                                val ebtRowValues = ebtEnabled.ifTrue(
                                    AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues(
                                        ebtAccount != null,
                                        ebtAccount?.transfersUsage?.remaining ?: 0
                                    )
                                )
                                // With EBT enabled, the row values are whether an EBT account
                                // exists and its remaining transfers, or 0 without one. Example:
                                // an EBT account with 3 transfers remaining gives (true, 3), and
                                // no EBT account gives (false, 0). orgName is read from a fresh
                                // walletState(), not from the snapshot taken at the start.
                                AddFundsBottomSheetInput.Standard(
                                    payoutLimits,
                                    showEwaRow,
                                    balance,
                                    !isUberProCard,
                                    ebtRowValues,
                                    cardAccount.isRestricted,
                                    walletState().orgName ?: ""
                                )
                            }
                        }
                        // Content is shown before the sheet event here, while prepareMoveFunds
                        // emits its sheet event first and then shows content.
                        showContent()
                        emitEvent(NavigateToAddFundsBottomSheet(bottomSheetInput))
                        Either.success(payoutLimitsAndEbtAccount)
                    }
                    is Either.Failure -> {
                        logger.logApiError(ebtAccountResult.value)
                        val error = ebtAccountResult.value
                        showContent()
                        emitEvent(ShowErrorDialog(error.dialogContent))
                    }
                }
                is Either.Failure -> {
                    logger.logApiError(payoutLimitsResult.value)
                    val error = payoutLimitsResult.value
                    showContent()
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with error code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            showContent()
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    /**
     * The state is read once before the loads, so the sheet uses the account that was stored when
     * loading started. Both loads must succeed. Transfer types are checked first, so when both
     * fail, only their error is shown.
     */
    suspend fun prepareMoveFunds() {
        showLoadingOverlay()
        val stateHolder = walletState()
        try {
            // Transfer types and OTC limits are loaded side by side.
            val (transferTypesEither, otcInfo) = coroutineScope {
                val transferTypes = async { walletAccountRepository.getTransferTypes() }
                val otcLimits = async { otcWithdrawalRepository.getOtcLimits() }
                Pair(transferTypes.await(), otcLimits.await())
            }
            when (transferTypesEither) {
                is Either.Success -> when (otcInfo) {
                    is Either.Success -> {
                        val result = Pair(transferTypesEither.value, otcInfo.value)
                        val transferTypes = transferTypesEither.value
                        val otc = otcInfo.value
                        // Transfer types are stored before the account check and stay stored when
                        // no account is found.
                        updateWalletState { it.copy(transferTypes = transferTypes) }
                        // isAchOverOtc is true while OTC withdrawals remain: 2 remaining gives
                        // true, and 0 gives false.
                        val isAchOverOtc = otc.withdrawalsRemaining > 0
                        val nextMonthlyReset = otc.nextReset
                        val account = stateHolder.cardAccount
                        if (account == null) {
                            // Without an account, Refresh(7) is emitted and this branch does not
                            // call showContent.
                            emitAction(Refresh(7))
                        } else {
                            // Paycard input carries only OTC data. Minor and Standard inputs also
                            // need labels and the ACH description from the loaded transfer types.
                            // Paycard input carries only OTC data. Minor and Standard inputs also
                            // show the ACH speed and the ACH and debit-card limits of the loaded
                            // transfer types.
                            val isPartiallyClosed = account.isPendingClosure()
                            // The ACH speed and the ACH and debit limit reasons come from the
                            // transfer types loaded above, and the Minor and Standard inputs show
                            // them.
                            val achSpeed = transferTypes.formatSpeed(TransferType.TRANSFER_ACH)
                            val achLimit = transferTypes.getTransferTypeInfo(TransferType.TRANSFER_ACH).limitReason
                            val debitLimit = transferTypes.getTransferTypeInfo(TransferType.TRANSFER_DEBIT_INSTANT).limitReason
                            val inputType = when (account.walletAccountType) {
                                CardTier.PAYCARD -> {
                                    MoveFundsBottomSheetInput.Paycard(
                                        isPartiallyClosed,
                                        isAchOverOtc,
                                        otc.withdrawalsRemaining,
                                        nextMonthlyReset
                                    )
                                }

                                CardTier.MINOR -> {
                                    MoveFundsBottomSheetInput.Minor(
                                        achSpeed,
                                        achLimit,
                                        debitLimit,
                                        isPartiallyClosed,
                                        isAchOverOtc,
                                        otc.withdrawalsRemaining,
                                        nextMonthlyReset
                                    )
                                }

                                CardTier.STANDARD -> {
                                    // Bill pay is paid from the account and routing numbers, so it
                                    // is offered only when the account has an ACH record.
                                    val billPayEnabled = account.ach != null
                                    val orgName = walletState().orgName ?: ""
                                    MoveFundsBottomSheetInput.Standard(
                                        achSpeed,
                                        achLimit,
                                        debitLimit,
                                        isPartiallyClosed,
                                        billPayEnabled,
                                        isAchOverOtc,
                                        otc.withdrawalsRemaining,
                                        nextMonthlyReset,
                                        account.isRestricted,
                                        orgName
                                    )
                                }
                            }
                            // The sheet event goes out before showContent, the reverse of
                            // loadWalletState's order.
                            emitEvent(NavigateToMoveFundsBottomSheet(inputType))
                            showContent()
                        }
                        Either.success(result)
                    }

                    is Either.Failure -> {
                        logger.logApiError(otcInfo.value)
                        showContent()
                        emitEvent(ShowErrorDialog(otcInfo.value.dialogContent))
                    }
                }

                is Either.Failure -> {
                    logger.logApiError(transferTypesEither.value)
                    showContent()
                    emitEvent(ShowErrorDialog(transferTypesEither.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            showContent()
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }

    // Loads the ACH transfer limits, then either shows the limit error or opens the withdraw screen.
    suspend fun startWithdrawFlow(openAddBank: Boolean) {
        showLoadingOverlay()
        val currentState = walletState()
        val cardAccount = currentState.cardAccount ?: run {
            emitAction(Refresh(0))
            return
        }
        try {
            when (val result = walletAccountRepository.getTransferTypes()) {
                is Either.Success -> {
                    val transferTypes = result.value
                    val transfer = transferTypes.getTransferTypeInfo(TransferType.TRANSFER_ACH)
                    // An ACH limit of zero or less means the allowance is used up, so the limit
                    // reason is shown instead of opening the withdraw screen.
                    if (transfer.limit <= 0)
                        // The dialog title is a raw resource id and the message is the ACH
                        // transfer's limitReason. The withdraw screen gets the available balance,
                        // openAddBank as passed, the ACH transfer type and the loaded transfer
                        // types, which is where this differs from startTransfer's fixed forAddBank
                        // false.
                        emitEvent(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    StringOrResValue.ResValue(2131887102),
                                    StringOrResValue.StringValue(
                                        transfer.limitReason
                                    )
                                )
                            )
                        )
                    else
                        emitEvent(
                            NavigateToWithdraw(
                                WithdrawCoordinatorInput(
                                    cardAccount,
                                    currentState.cardAccount!!.getAvailableBalance(),
                                    openAddBank,
                                    TransferType.TRANSFER_ACH,
                                    transferTypes
                                )
                            )
                        )

                    // showContent runs on every path once the request has an outcome.
                    showContent()
                }
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    showContent()
                    emitEvent(ShowErrorDialog(result.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is reported with the fixed code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            showContent()
            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }
    /**
     * emitAction returns at once and the action runs in its own coroutine. State written by its
     * handler is therefore not visible to the caller right after the call, and two emitted actions
     * can interleave at their suspension points.
     */
    fun emitAction(action: CoordinatorOutput) {
        // The action runs on the injected dispatcher and is cancelled with viewModelScope when
        // the view model is cleared.
        viewModelScope.launch(coroutineScope) {
            handleAction(action)
        }
    }

    // Routes each coordinator action to its handler. An action with no handler is logged.
    private suspend fun handleAction(action: CoordinatorOutput) {
        // Actions with a nullable output (grouped deposits, move funds, generic simple) do nothing
        // on null. WalletOnboardingResult, DirectDepositResultAction and any non-null card
        // activation output reload with Refresh(0). WalletMainNavigatedAction sets the flag that
        // lets loadAccountState run. handleCardActivityTap and handleAddFundsOutput are companion
        // functions, and this coordinator is passed to them.
        when (action) {
            is Refresh -> loadAccountState(action)
            is HandleDeepLink -> handleSubAction(action)
            is HandleActivityCardClicked -> handleCardActivityTap(this, action)
            is HandleCardControlsOutput -> handleCardControlsOutput(action)
            is ShowCardControlsOptions -> openCardControls()
            is HandleGroupedDepositTransactionsOutput -> action.output?.let { handleTransactionClick(it) }
            is ActivateStandardCard -> activateCard(action)
            is FetchTransferTypesForMoveFunds -> prepareMoveFunds()
            is ShowAddFundsOptions -> loadWalletState()
            is StartWithdraw -> startWithdrawFlow(action.openAddBank)
            is AddCardToGooglePay -> addCardToGooglePay()
            is HandleWalletMainOutput -> handleMainOutput(action.output)
            is HandleMoveFundsOutput -> action.output?.let { handleMoveFundsAction(it) }
            is HandleAddFundsOutput -> handleAddFundsOutput(this, action.output)
            is TorteZoResultAction -> handleTorteZoOutput(action.output)
            is WalletMainNavigatedAction -> updateWalletState { it.copy(hasShownWalletMain = true) }
            is GenericSimpleOutputAction -> action.output?.let { handlePrimaryButtonClick(it) }
            // The error screen's Try again loads the wallet again (the error replaced the wallet's screens).
            is GenericErrorOutputAction -> if (action.output == com.alleria.generic.api.error.GenericErrorOutput.TryAgainClicked) refreshWalletState()
            is WalletOnboardingResult, is DirectDepositResultAction -> loadAccountState(Refresh(0))
            is LaunchMultiAccountOnboarding -> emitEvent(NavigateToWalletOnboarding)
            is CheckRequirements -> emitEvent(NavigateToWalletRequirements)
            // Wallet main reloads its card data and activity cards.
            is ShowNoCardRequiredView, is ShowNewCardRequestedView, is FetchSummaryAndTransactions ->
                emitEvent(UpdateWalletMainData)
            // The sheets and screens opened over wallet main close back to it.
            is HandleBillPayOutput -> if (action.output is BillPayGuideOutput.CloseClicked) emitEvent(PopBackStack)
            is HandleAccountNumbersOutput -> if (action.output is AccountNumbersOutput.CloseClicked) emitEvent(PopBackStack)
            is HandleOtcWithdrawalOutput -> when (val output = action.output) {
                is OtcWithdrawalOutput.CloseClicked -> emitEvent(PopBackStack)
                is OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl -> emitEvent(LaunchBrowserIntent(output.url))
                // A null OTC output is ignored without a log.
                null -> Unit
            }
            // A PIN set (or given up) closes the set-PIN screen; wallet main shows the card again.
            is HandleSetPinOutput -> {
                emitEvent(PopBackStack)
                emitEvent(UpdateWalletMainData)
            }
            // Whatever the activation flow did, the account is loaded again.
            is HandleCardActivationCoordinatorOutput -> if (action.output != null) loadAccountState(Refresh(0))
            // The closed notice's button: with the driver app on the device, it opens the driver app.
            is HandleAccountClosedOutput -> if ((action.output as? com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput.ButtonClicked)?.isUberDriverInstalled == true) emitEvent(LaunchUberDriverApp)
            else -> logger.logError(IllegalStateException("Unhandled action: $action"))
        }
    }

    /**
     * It does not suspend, so the companion and sheet handlers can call it directly; the reload
     * itself runs later through emitAction.
     */
    fun reportUnexpectedOutput() {
        logger.logError(IllegalStateException("Unexpected output"))
        emitAction(Refresh(0))
    }

    /**
     * Loads the account state, organization preferences, EBT card and organization at once, for
     * the organizationId read from preferences. The nested pairs keep the results by position:
     * first.first is the account, first.second the preferences, second.first the EBT card and
     * second.second the organization.
     */
    suspend fun refreshWalletState() {
        showLoadingOverlay()
        val organizationId = locationRepository.getPreferences().organizationId.orEmpty()

        try {
            // load the four parts of the wallet state in parallel
            val results = coroutineScope {
                val account = async { getAccountState.getAccountState() }
                val organizationPreferences = async {
                    walletRepository.getOrganizationSettings(organizationId)
                        .map { OrganizationPreferences(organizationSettings = it, orgId = organizationId) }
                }
                val ebtCardAccount = async { valsaVexRepository.getCard() }
                val organization = async { getOrganizationByLocationId.getOrganization(organizationId) }
                Pair(Pair(account.await(), organizationPreferences.await()), Pair(ebtCardAccount.await(), organization.await()))
            }

            // Results are checked in that order. The first failure opens its error screen and
            // returns, so later failures are not logged and a stored deep link is not replayed.
            val accountState = when (val result = results.first.first) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    showContent()
                    return
                }
            }
            val organizationPreferences = when (val result = results.first.second) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    showContent()
                    return
                }
            }
            val ebtCardAccount = when (val result = results.second.first) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    showContent()
                    return
                }
            }
            val organization = when (val result = results.second.second) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    logger.logApiError(result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    showContent()
                    return
                }
            }

            val values = Pair(Pair(accountState, organizationPreferences), Pair(ebtCardAccount, organization))

            // All four values go to the state holder together, before the account state decides
            // which screen comes next.
            updateStateHolder(EarnedRewardsStateUpdater(
                account = values.first.first,
                organizationPreferences = values.first.second,
                ebtCardAccount = values.second.first,
                organization = values.second.second))

            // No account means the KYC status is shown; accountState is stored only for
            // HasAccount.
            when (val account = values.first.first) {
                is AccountState.NoAccount -> showKycStatus(account.kycStatus)
                is AccountState.HasAccount -> {
                    updateWalletState { it.copy(accountState = account) }
                    val cardAccount = account.cardAccount

                    when {
                        // card already closed at the user's request
                        cardAccount.walletState == ClosureStatus.CLOSED
                                && cardAccount.reasonCode == CancelReason.USER_REQUESTED -> {
                            // A card closed at the user's request opens wallet main directly,
                            // without the passcode check in executeRequest. A status other than
                            // "ACTIVE" that is not pending closure goes to the status message. Any
                            // other account, ACTIVE or pending closure, goes through
                            // executeRequest.
                            emitEvent(NavigateToWalletMainFragment(WalletMainInput(cardAccount, listOf())))
                            showContent()
                        }
                        // An inactive card that is not pending closure is only handled when
                        // statusMessage is non-null. A null message only hides loading in this
                        // branch.
                        cardAccount.status != "ACTIVE" && !cardAccount.isPendingClosure() -> cardAccount.statusMessage?.let { handleStatusMessage(it) } ?: showContent()
                        else -> executeRequest()
                    }

                }
            }

            // A deep link stored while accountState was null is replayed here without popping the
            // back stack, and then ClearWalletStateUpdate is applied. The replay runs in its own
            // coroutine through emitAction. After a HasAccount result, accountState is already
            // stored, so handleSubAction routes the link.
            walletState().pendingDeepLinkSubAction?.let {
                emitAction(HandleDeepLink(it, false))
                updateWalletState(ClearWalletStateUpdate)
            }
            Either.success(values)
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            emitEvent(NavigateToErrorFragment(error.dialogContent))
            showContent()
            Either.failure(error)
        }
    }

    suspend fun handleStatusMessage(update: StatusMessage) {
        // A contact email wins over a phone number: with both present, the email label is used.
        // The message is stored in the state only when one of them exists. With neither,
        // buttonTextRes is null and the account locked screen still opens.
        val accountStatusLabel = when {
            update.contactEmail != null -> {
                updateWalletState { stateHolder -> stateHolder.copy(statusMessage = update) }
                R.string.coordinator_account_locked_body_email
            }

            update.contactPhoneNumber != null -> {
                updateWalletState { stateHolder -> stateHolder.copy(statusMessage = update) }
                R.string.coordinator_account_locked_body_phone
            }

            else -> null
        }
        emitEvent(
            NavigateToAccountLocked(
                statusMessage = update,
                buttonTextRes = accountStatusLabel,
            ),
        )
        showContent()
    }

    /**
     * The EWA tab is offered when the location has one and the stored account is not MINOR. With
     * no stored account the comparison is true, so the location alone decides.
     */
    suspend fun navigateToCardLanding() {
        val cardLandingInput = walletState().let { coordinatorState ->
            CardLandingInput(
                allowMinorAccounts = coordinatorState.allowMinorAccounts,
                hasEwaTab = locationRepository.hasEwaTab() &&
                        coordinatorState.cardAccount?.walletAccountType != CardTier.MINOR,
            )
        }

        emitEvent(NavigateToCardLandingFragment(cardLandingInput))
        showContent()
    }

    /**
     * Opens EBT only when the feature flag is on and the stored account is STANDARD. Otherwise
     * nothing is emitted, and the deep link and the add funds sheet get that same silent result.
     * ebtCardAccount is the value last stored in the state and may be null.
     */
    suspend fun navigateToValsaVex() {
        val coordinatorState = walletState()

        if (featureFlagHandler.isValsaVexAllowed) {
            if (coordinatorState.cardAccount?.walletAccountType == CardTier.STANDARD) {
                val eventType = ValsaVexCoordinatorInput(
                    isAddCardFlow = false,
                    ebtCardAccount = coordinatorState.ebtCardAccount,
                )
                emitEvent(NavigateToValsaVex(eventType))
            }
        }
    }

    // The view state is (isContentVisible, isOverlayVisible): content alone, the loading overlay
    // over the content, or the full-screen placeholder with the content hidden.
    suspend fun showContent() {
        updateViewState { CoordinatorViewState(true, false) }
    }

    /**
     * Used for loadAccountState's full-screen loader; createViewState starts from the same pair.
     */
    suspend fun showPlaceholder() {
        updateViewState { CoordinatorViewState(false, true) }
    }

    // Content and overlay at once: the loading overlay over the content.
    suspend fun showLoadingOverlay() {
        updateViewState { CoordinatorViewState(true, true) }
    }

    // The screen's start: the wallet state loads on the first load, and later only until wallet main
    // has been shown (WalletStateSuspendLambda kind 1).
    override fun onLoadingChanged(isLoading: Boolean) {
        viewModelScope.launch(coroutineScope) { WalletStateSuspendLambda(1, isLoading, this@CoordinatorDependencies).run() }
    }

    /**
     * The flag changes after this call returns, since the update runs in a launched coroutine.
     */
    fun onVisibilityChanged(isVisible: Boolean) {
        // The update is launched on viewModelScope with the injected dispatcher.
        viewModelScope.launch(coroutineScope) {
            updateWalletState { stateHolder -> stateHolder.copy(isVisible = isVisible) }
        }
    }

    /**
     * walletState() and updateWalletState cast the holder to WalletCoordinatorStateHolder, so this
     * factory must return that type or both casts fail.
     */
    override fun createStateHolder(): StateHolder = WalletCoordinatorStateHolder()

    // Before any load, the placeholder is shown and the content is hidden.
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(false, true)

    // Runs block once the user has confirmed their passcode; a failed check does nothing.
    /**
     * Opens card controls for the account with the app info, card theme and token the bill pay guide
     * gets (as CardControlsSuspendLambda builds it); the Google Pay rows start off.
     */
    suspend fun openCardControls() {
        // Without an account, Refresh(0) is emitted instead. The input is built only after
        // marqetaSession's three loads finish on the injected dispatcher.
        val account = walletState().cardAccount ?: return emitAction(Refresh(0))
        emitEvent(NavigateToCardControls(marqetaSession { token, appInfo, theme ->
            CardControlsInput(account, token, appInfo, theme, false, false, false)
        }))
    }

    /** Loads app info, card theme and auth token in parallel, as the move funds sheet's Pay bills does, and builds [input] from them. */
    private suspend fun <T> marqetaSession(input: (String, AppInfo, MarqetaComponentTheme) -> T): T = withContext(coroutineScope) {
        // The three loads are children of withContext. An exception in one cancels the others and
        // is thrown to the caller, and neither openCardControls nor the BillPay deep link catches
        // it.
        val appInfo = async { getAppInfo() }
        val theme = async {
            if (flowRouter.darkModeChecker.isDarkModeEnabled()) MarqetaComponentTheme.DARK else MarqetaComponentTheme.LIGHT
        }
        val token = async { authHandler.sessionState.await() }
        input(token.await(), appInfo.await(), theme.await())
    }

    /**
     * Used in this file by the ATM limits and card replacement deep links, by checkActivationState
     * and by the CARD_CHANGE_ADD_CARD_APPLE_PAY activity card.
     */
    suspend fun runVerified(block: suspend () -> Unit) {
        handleResults(onSuccess = { block() }, onFailure = {})
    }

    /** The coordinator's state holder, typed. */
    suspend fun walletState(): WalletCoordinatorStateHolder = getStateHolder() as WalletCoordinatorStateHolder

    /**
     * transform receives a WalletCoordinatorStateHolder and must return one. Callers here use
     * copy, which changes only the named fields and keeps the rest.
     */
    suspend fun updateWalletState(transform: (WalletCoordinatorStateHolder) -> WalletCoordinatorStateHolder) {
        updateStateHolder { transform(it as WalletCoordinatorStateHolder) }
    }

    /**
     * These helpers act on the coordinator passed in rather than on an instance; handleAction
     * passes itself.
     */
    companion object {
        /**
         * A card with a braze card follows only its url and then returns. A null url does nothing
         * and logs no click. A url starting with "http" (which includes "https") opens the
         * browser, and any other url is parsed as a deep link. Other cards are tracked when their
         * action key has a raw key and are then routed by action type; a missing action key
         * reaches the else branch and is logged.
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
                    brazeCard.logClick()
                    if (url.startsWith("http")) {
                        coordinator.emitEvent(LaunchBrowserIntent(url))
                    } else {
                        coordinator.emitEvent(LaunchDeepLink(Uri.parse(url)))
                    }
                }
                return
            }
            val evenKey = actionKey
            if (evenKey != null) {
                val actionKey2 = evenKey.rawKey
                if (actionKey2 != null) {
                    coordinator.analytics.trackEvent("wallet_activity_card_tapped", mapOf("key" to cardActionKey, "action_key" to actionKey2))
                }
            }
            when (actionKey?.actionType) {
                WalletActivityCardActionType.COORDINATOR_ROUTE -> {
                    coordinator.emitAction(LaunchMultiAccountOnboarding(false, null))
                }
                WalletActivityCardActionType.ADD_BANK -> {
                    coordinator.emitEvent(NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.AttachToAccount(showSelection = true))))
                }
                WalletActivityCardActionType.RESUME_CARD_BACKGROUND_CHECK -> {
                    coordinator.emitAction(CheckRequirements(null))
                }
                WalletActivityCardActionType.VIEW_ACCOUNT_NUMBER -> {
                    val currentState = coordinator.walletState()
                    val account = currentState.cardAccount
                    // The account numbers screen is skipped silently without an account or for an
                    // account pending closure, the same closure rule the direct deposit deep link
                    // applies.
                    if (account == null) return
                    if (account.isPendingClosure()) return
                    coordinator.emitEvent(NavigateToDirectDeposit(account, currentState.orgHasAutoEmail))
                }
                WalletActivityCardActionType.CARD_CHANGE_ORDER_PERSONALIZED_FROM_STANDARD -> {
                    val currentState2 = coordinator.walletState()
                    val cardAccount = currentState2.cardAccount
                    if (cardAccount != null) {
                        val primaryCard = cardAccount.findActiveOrSuspendedCard()
                        val primaryCardLastFour = primaryCard?.lastFour
                        // Both the active or suspended card and its last four digits are
                        // required. If either is missing, no reissue flow starts.
                        if (primaryCard != null && primaryCardLastFour != null) {
                            // No reason is passed, so this reorder uses ReorderCard's default
                            // values for the reason and for skipping the reason step. Unlike
                            // reissueCard, no loading overlay is shown first.
                            val reorderCard = TorteZoFlowType.ReorderCard(cardAccount.billingAddress, primaryCard.id, primaryCardLastFour)
                            coordinator.emitEvent(NavigateToTorteZoCoordinator(TorteZoCoordinatorInput(reorderCard, false)))
                        }
                    }
                }
                WalletActivityCardActionType.CARD_CHANGE_ADD_CARD_GOOGLE_PAY -> {
                    val currentState4 = coordinator.walletState()
                    // tokenIdInYellowPath is the token addCardToGooglePay last stored.
                    coordinator.emitEvent(NavigateToGooglePay(GooglePayFlowType.AddCard(currentState4.tokenIdInYellowPath)))
                }
                WalletActivityCardActionType.CARD_CHANGE_NOTIFY_NO_REPLACEMENT_CARD_REQUESTED -> {
                    // These three notification actions reach handleAction, which only asks wallet
                    // main to update its data.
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
                        coordinator.emitEvent(NavigateToPlaidCoordinatorAction(PlaidCoordinatorInput.UpdateLink(null, plaidCoordinatorInput.toLong())))
                    }
                }
                WalletActivityCardActionType.CARD_CHANGE_RESTORE_STANDARD_CARD -> {
                    val fetchTransferTypes3 = FetchSummaryAndTransactions(false)
                    coordinator.emitAction(fetchTransferTypes3)
                }
                WalletActivityCardActionType.CARD_CHANGE_DEACTIVATE_INSTANT_CARD -> {
                    val currentState3 = coordinator.walletState()
                    val cardAccount2 = currentState3.cardAccount
                    if (cardAccount2 != null) {
                        // DigitalToPhysical is recorded before navigation. When the flow returns
                        // with a non-zero result code, handleTorteZoOutput then updates wallet
                        // main and marks the success flow.
                        cardAccount2.findActiveOrSuspendedCard()?.id?.let { primaryCardId3 ->
                            coordinator.updateWalletState { it.copy(torteZoReason = TorteZoReason.DigitalToPhysical) }
                            val flowType = TorteZoFlowType.UpgradeToPersonalizedCardFromInstantCard(cardAccount2.billingAddress, primaryCardId3)
                            coordinator.emitEvent(NavigateToTorteZoCoordinator(TorteZoCoordinatorInput(flowType, cardAccount2.isBusinessAccount())))
                        }
                    }
                }
                WalletActivityCardActionType.CARD_CHANGE_ADD_CARD_APPLE_PAY -> {
                    // This action runs the passcode check and then the Google Pay add flow,
                    // addCardToGooglePay.
                    coordinator.runVerified { coordinator.emitAction(AddCardToGooglePay) }
                }
                else -> {
                    coordinator.logger.logError(IllegalStateException("Unknown ActivityCard ActionKey: $cardActionKey"))
                }
            }
        }

        suspend fun handleAddFundsOutput(coordinator: CoordinatorDependencies, output: AddFundsListener) {
            // Outputs are compared by equality in order, and an unmatched output is reported as
            // unexpected. Bank or other app needs an ACH record and returns silently without one.
            // Cash and check deposits pass isBusiness false when no account is stored.
            if (output == AddFundsBottomSheetOutput.BankOrOtherAppClicked) {
                val currentCardAccount = coordinator.walletState()
                val cardAccount = currentCardAccount.cardAccount
                if (cardAccount == null) return
                val ach = cardAccount.ach ?: return
                coordinator.emitEvent(NavigateToAccountNumbersFragment(ach, cardAccount.bankInfo))
            } else if (output == AddFundsBottomSheetOutput.CashDepositClicked) {
                val isBusiness = coordinator.walletState().cardAccount?.isBusinessAccount() == true
                coordinator.emitEvent(NavigateToDepositActivity(DepositType.Cash, isBusiness))
            } else if (output == AddFundsBottomSheetOutput.CheckDepositClicked) {
                val isBusiness = coordinator.walletState().cardAccount?.isBusinessAccount() == true
                coordinator.emitEvent(NavigateToDepositActivity(DepositType.Check, isBusiness))
            } else if (output == AddFundsBottomSheetOutput.DirectDepositClicked) {
                val account = coordinator.walletState()
                val cardAccount2 = account.cardAccount ?: return
                coordinator.emitEvent(NavigateToDirectDeposit(cardAccount2, account.orgHasAutoEmail))
            } else if (output == AddFundsBottomSheetOutput.EwaClicked) {
                coordinator.emitEvent(NavigateToEwaTab)
            } else if (output == AddFundsBottomSheetOutput.ValsaVexClicked) {
                coordinator.navigateToValsaVex()
            } else if (output == AddFundsBottomSheetOutput.AccountUpgradeClicked) {
                coordinator.emitEvent(NavigateToWalletOnboarding)
            } else {
                coordinator.reportUnexpectedOutput()
            }
        }
    }
}
