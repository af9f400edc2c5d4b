package com.alleria.wallet.core.impl.coordinator

import apierrors.logApiError
import account.model.CardTier
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.base.BaseViewModel as NavigationBaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import com.alleria.wallet.core.impl.R
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import app.config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.suspend.LocationRepository
import logging.LogContext
import logging.logError
import logs.toLogger
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import networkresult.failure
import outputs.ScreenOutput
import app.passcode.flow.PasscodeVerificationHandler
import app.settings.SettingsMarker
import app.signup.send.SendCodeDefaults
import app.preauth.AuthSessionStore
import app.preauth.OtcWithdrawalRepository
import app.withdrawal.OtcWithdrawalInfo

/*
 * Routes sub-actions, primary button clicks and transaction clicks
 * of the wallet coordinator.
 */
internal class CoordinatorDependencies(
    private val appConfiguration: AppConfiguration,
    private val achStore: AuthSessionStore,
    private val accountRepository2: LocationRepository,
    private val analyticsLogger: SendCodeDefaults,
    private val addFundsFlag: OtcWithdrawalRepository,
    private val scope: CoroutineDispatcher,
    private val lifecycleScope: androidx.lifecycle.U_2
) : NavigationBaseViewModel<CoordinatorInput, WalletCoordinatorStateHolder, WalletCoordinatorStrategy, CoordinatorOutput>(),
    PasscodeVerificationHandler {

    private suspend fun handlePrimaryButtonClick(event: ScreenOutput) {
        // Any other output is reported as unexpected rather than ignored silently.
        when (event) {
            is GenericSimpleOutput.PrimaryButtonClicked -> {
                val stateHolder = getStateHolder()
                emitEvent(
                    AppContactSupportDialog(
                        customerSupportEmail = stateHolder.supportEmail,
                        customerSupportTelephone =stateHolder.supportPhone
                    )
                )
            }
            else -> reportUnexpectedOutput()
        }
    }


    private suspend fun handleTransactionClick(output: SettingsMarker) {
        when (output) {
            is GroupedDepositTransactionsListOutput.TransactionClicked -> {
                val transaction = output.transaction
                // The reorder flow type is read from the state at click time, not when the list
                // was built.
                val reorderCardFlowType = getStateHolder().transactionDetailsReorderCardFlowType
                emitEvent(
                    NavigateToTransactionDetails(
                        transaction,
                        reorderCardFlowType
                    )
                )
            }
            is GroupedDepositTransactionsListOutput.CloseClicked -> {
                // Closing the list emits the same event that handleSubAction uses when
                // shouldPopBackStack is set.
                emitEvent(AgreementCompanion)
            }
            else -> reportUnexpectedOutput()
        }
    }

    private suspend fun handleSubAction(handleDeepLink: HandleDeepLink) {
        // Read once; every branch below decides from this snapshot.
        val stateHolder = getStateHolder()
        // A deep link that arrives before the account state is loaded is only stored, and nothing
        // is routed. A second early link replaces the first, because copy overwrites
        // pendingDeepLink.
        if (stateHolder.accountState == null) {
            updateStateHolder {
                copy(pendingDeepLink = handleDeepLink)
            }
            return
        }
        // The back-stack pop is emitted before the sub-action's own event or output, so the
        // sub-action's navigation comes after the pop.
        if (handleDeepLink.shouldPopBackStack) {
            emitEvent(AgreementCompanion)
        }
        // Sub-actions that the account cannot serve, and any unlisted sub-action, fall back to
        // Refresh rather than being dropped.
        when (val subAction = handleDeepLink.subAction) {
            is StickyEvent.ChangeTab.SubAction.DirectDeposit -> stateHolder.cardAccount?.takeUnless {
                (
                        it.walletAccountType != CardTier.MINOR
                                && it.walletAccountType != CardTier.PAYCARD
                                && it.ach == null
                        ) || it.isPendingClosure()
            }?.let {
                // Reached only when the account is not pending closure and is MINOR, is PAYCARD,
                // or has an ach value. Otherwise, or when there is no card account, Refresh is
                // emitted.
                emitEvent(
                    NavigateToDirectDeposit(
                        it,
                        stateHolder.orgHasAutoEmail
                    )
                )
            } ?: emitOutput(
                Refresh()
            )

            is StickyEvent.ChangeTab.SubAction.AddFunds -> stateHolder.cardAccount?.takeUnless {
                // Add funds is refused for accounts pending closure and for PAYCARD accounts.
                // Those accounts, and a missing card account, get Refresh instead.
                it.isPendingClosure() || stateHolder.cardAccount?.walletAccountType == CardTier.PAYCARD
            }?.let { _ ->
                emitOutput(NavigateToAddFunds)
            } ?: emitOutput(
                Refresh()
            )

            is StickyEvent.ChangeTab.SubAction.MoveFunds -> {
                emitOutput(DialogEffect)
            }

            is StickyEvent.ChangeTab.SubAction.MoveFundsBank -> {
                // Bank and add-bank use the same effect and differ only in externalAccount.
                emitOutput(
                    ConfirmationEffect(externalAccount = false)
                )
            }

            is StickyEvent.ChangeTab.SubAction.MoveFundsAtm -> {
                emitEvent(NavigateToMoveFundsAtm)
            }

            is StickyEvent.ChangeTab.SubAction.MoveFundsAddBank -> {
                emitOutput(
                    ConfirmationEffect(externalAccount = true)
                )
            }

            is StickyEvent.ChangeTab.SubAction.ActivateCard -> emitOutput(
                ActivateStandardCard(
                    isReplacementCard = false,
                    barcode = subAction.barcode
                )
            )

            is StickyEvent.ChangeTab.SubAction.CardTokenization -> emitOutput(
                DisconnectAccountState
            )

            is StickyEvent.ChangeTab.SubAction.CardControls -> stateHolder.cardAccount
                ?.takeIf { it.isPendingClosure() }
                ?.let { emitOutput(Refresh()) }
                ?: emitOutput(
                    Wallet
                )

            is StickyEvent.ChangeTab.SubAction.AtmLimits -> onPasscodeVerificationRequired {
            }

            is StickyEvent.ChangeTab.SubAction.ReplaceCard -> if (stateHolder.cardAccount?.achAccount == null) {
                // Replace card needs an achAccount. Without one, this shows the pending error
                // dialog instead of asking for the passcode.
                emitEvent(
                    ShowErrorDialog(
                        dialogContent = DialogContent.Error(
                            errorMessage = StringOrResValue.ResValue(
                                resValue = R.string.wallet_create_child_error_pending
                            )
                        )
                    )
                )
            } else {
                onPasscodeVerificationRequired {
                }
            }

            is StickyEvent.ChangeTab.SubAction.Savings -> {
                // Unlike direct deposit, a missing card account here emits nothing, not even
                // Refresh.
                stateHolder.cardAccount?.let {
                    emitEvent(
                        NavigateToSavingsAction(
                            it,
                            startWithAutoContributions = false
                        )
                    )
                }
            }

            is StickyEvent.ChangeTab.SubAction.AutoContributions -> stateHolder.cardAccount?.let {
                emitEvent(
                    NavigateToSavingsAction(
                        it,
                        startWithAutoContributions = true
                    )
                )
            }
            is StickyEvent.ChangeTab.SubAction.ValsaVex -> navigateToValsaVex()

            is StickyEvent.ChangeTab.SubAction.BillPay -> {
                withContext(scope) {
                }
            }

            is StickyEvent.ChangeTab.SubAction.OtcWithdrawal -> {
                val logContext = LogContext()
                // Failures are logged and shown as an error dialog; unexpected exceptions use error code 905
                try {
                    when (val result = addFundsFlag.otcWithdrawalApi.getOtcWithdrawalInfo()) {
                        is Success -> {
                            val info: OtcWithdrawalInfo = result.value
                            emitEvent(
                                NavigateToOtcWithdrawal(
                                    OtcWithdrawalInput(info.code, info.instructions)
                                )
                            )
                        }
                        is Failure -> {
                            // The error is logged before the dialog is shown, so it is recorded
                            // even if the dialog is dismissed.
                            logContext.toLogger().logApiError(result.error)
                            emitEvent(ShowErrorDialog(result.error.dialogContent))
                        }
                    }
                } catch (e: Exception) {
                    // The same dialog content, with code 905, is passed to both UnknownError and
                    // the dialog, so the logged error and the shown one carry the same code.
                    val dialogContent = DialogContent.Error(errorCode = 905)
                    val error = UnknownError(e, 905, dialogContent)
                    logContext.toLogger().logError(e)
                    emitEvent(ShowErrorDialog(dialogContent))
                    Either.failure(error)
                }
            }

            else -> emitOutput(Refresh())
        }
    }

}
