package com.alleria.wallet.core.impl.coordinator;

import app.analytics2.EventTracker
import cardstatus.CardStatusRepository
import com.alleria.models.api.wallet.TransferType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.core.impl.main.Action
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import identity.CardIdentityRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import money.MoneyDomainRepository
import app.passcode.flow.PasscodeVerificationHandler

/**
 * Routes wallet screen and move-funds outputs to navigation events and coordinator outputs.
 */
internal class WalletCoordinatorViewModel
/**
 * The PasscodeVerificationHandler members are delegated to the given handler instead of being
 * implemented here.
 */
constructor(
    val walletRepository: MoneyDomainRepository,
    val accountRepository: CardIdentityRepository,
    val manageCardRepository: CardStatusRepository,
    val analytics: EventTracker,
    val dispatcher: CoroutineDispatcher,
    val lifecycleScope: androidx.lifecycle.U_2,
    delegate: PasscodeVerificationHandler,
) : BaseViewModel(), PasscodeVerificationHandler by delegate {

    // Returns without emitting anything when the state has no card account or no transfer types
    // yet, so every branch below, including ones that use neither, needs both to be loaded.
    suspend fun handleMoveFundsAction(action: MoveFundsBottomSheetOutput) {
        val currentState = getStateHolder()
        val account = currentState.cardAccount ?: return
        val transferTypes = currentState.transferTypes ?: return
        when (action) {
            MoveFundsBottomSheetOutput.AchClicked -> {
                startTransfer(
                    transferTypes = transferTypes,
                    cardAccount = account,
                    transferType = TransferType.TRANSFER_ACH,
                )
            }

            MoveFundsBottomSheetOutput.DebitCardClicked -> {
                startTransfer(
                    transferTypes = transferTypes,
                    cardAccount = account,
                    transferType = TransferType.TRANSFER_DEBIT_INSTANT,
                )
            }

            MoveFundsBottomSheetOutput.ZalroTecClicked -> {
                emitEvent(NavigationEvent.RefreshAccountContinuation)
            }

            MoveFundsBottomSheetOutput.SavingsClicked -> {
                emitEvent(NavigationEvent.NavigateToSavings(account, false))
            }

            is MoveFundsBottomSheetOutput.BillPayClicked -> {
                // The collection runs on the injected dispatcher rather than the caller's context.
                withContext(dispatcher) {
                    // collect suspends until the flow completes. Every value it emits pushes
                    // another browser event, and this function does not return until then.
                    accountRepository.url.collect { url ->
                        emitEvent(
                            NavigationEvent.PushToBrowser(
                                url = url,
                            ),
                        )
                    }
                }
            }

            is MoveFundsBottomSheetOutput.OtcWithdrawalClicked -> {
                emitEvent(NavigationEvent.NavigateToOtcWithdrawal(
                    OtcWithdrawalInput(
                        withdrawalsRemaining = action.withdrawalsRemaining,
                        nextWithdrawalAvailableMillis = action.nextReset,
                    ),
                ))
            }

            is MoveFundsBottomSheetOutput.AccountUpgradeClicked -> {
                emitEvent(NavigationEvent.CheckBalanceContinuation)
            }

            else -> {
                // Outputs without a branch are reported rather than silently dropped.
                reportUnexpectedOutput()
            }
        }
    }

    // Every lookup below must succeed before anything changes. If any is null, the function
    // returns with no loading state and no navigation.
    suspend fun reissueCard() {
        val state = getStateHolder()
        val cardAccount = state.cardAccount ?: return
        val card = cardAccount.findActiveOrSuspendedCard() ?: return
        val productId = card.id ?: return
        val cardIssuanceId = cardAccount.primaryCardId ?: return
        // productId comes from the active or suspended card's id, and cardIssuanceId from the
        // account's primary card id. These two can refer to different cards.
        val reissueFlowType = TorteZoFlowType.ReorderCard(
            billingAddress = cardAccount.billingAddress,
            productId = productId,
            cardIssuanceId = cardIssuanceId,
            replacementCardReason = state.replacementCardReason,
            isEligibleForExpedited = true,
        )
        // The loading flag is set before the navigation event is emitted, so the state already
        // shows loading when the event is handled.
        updateStateHolder { it.copy(isLoading = true) }
        emitEvent(
            NavigationEvent.NavigateToTorteZoCoordinator(
                TorteZoCoordinatorInput(
                    torteZoFlowType = reissueFlowType,
                    isOnboardingCoordinator = false,
                ),
            ),
        )
    }

    // Sheet and activity-card outputs go out through publishOutput as coordinator outputs. All
    // other handled cases become navigation events.
    suspend fun handleMainOutput(action: Action) {
        when (action) {
            is WalletMainOutput.NavigateToAddFundsSheet -> {
                publishOutput(CoordinatorOutput.ShowAddFundsOptions)
            }

            is WalletMainOutput.NavigateToMoveFundsSheet -> {
                publishOutput(CoordinatorOutput.ShowMoveFundsOptions)
            }

            is WalletMainOutput.NavigateToEwaTab -> {
                emitEvent(NavigationEvent.NavigateToEarnedWageAccess)
            }

            is WalletMainOutput.ActivityCardClicked -> {
                publishOutput(CoordinatorOutput.FetchActivityCardDetails(action.activityCard))
            }

            is WalletMainOutput.NavigateToGenericError -> {
                emitEvent(NavigationEvent.NavigateToErrorFragment(action.dialogContent))
            }

            is WalletMainOutput.NavigateToAccountLocked -> {
                handleStatusMessage(action.statusMessage)
            }

            is WalletMainOutput.NavigateToAccountClosed -> {
                emitEvent(NavigationEvent.NavigateToAccountClosed(action.dateString))
            }

            is WalletMainOutput.NavigateToCardActivation -> {
                emitEvent(
                    NavigationEvent.NavigateToCardActivation(action.activationType),
                )
            }

            is WalletMainOutput.NavigateToTorteZo -> {
                // As in reissueCard, loading is set before the reissue coordinator event.
                updateStateHolder { it.copy(isLoading = true) }
                emitEvent(NavigationEvent.NavigateToTorteZoCoordinator(action.input))
            }

            is WalletMainOutput.NavigateToCardControlsSheet -> {
                publishOutput(CoordinatorOutput.ShowCardControlsOptions)
            }

            is WalletMainOutput.NavigateToTransactionDetails -> {
                // The reorder flow type is read from the state at click time, so it reflects
                // whatever the state holds then.
                val currentState = getStateHolder()
                emitEvent(
                    NavigationEvent.NavigateToTransactionDetails(
                        transaction = action.transaction,
                        reorderFlowType = currentState.transactionDetailsReorderCardFlowType,
                    ),
                )
            }

            is WalletMainOutput.NavigateToSavings -> {
                // This passes the same false flag as the move-funds savings path.
                emitEvent(NavigationEvent.NavigateToSavings(action.cardAccount, false))
            }

            is WalletMainOutput.NavigateToAccountNumbers -> {
                emitEvent(
                    NavigationEvent.NavigateToAccountNumbersFragment(
                        ach = action.ach,
                        bankPartner = action.bankPartner,
                    ),
                )
            }

            is WalletMainOutput.NavigateToGroupedDepositTransactions -> {
                // Loading is set before the grouped-deposit navigation event.
                updateStateHolder { it.copy(isLoading = true) }
                emitEvent(
                    NavigationEvent.GroupedDepositAction(transactions = action.transactions),
                )
            }

            is WalletMainOutput.ShowCardActivationWarningDialog -> {
                emitEvent(NavigationEvent.NavigateToCardActivationWarningDialog(action.barcode))
            }

            is WalletMainOutput.NavigateToNotificationPermissionBottomSheet -> {
                emitEvent(NavigationEvent.NavigateToNotificationPermissionBottomSheet)
            }

            else -> {
                reportUnexpectedOutput()
            }
        }
    }
}
