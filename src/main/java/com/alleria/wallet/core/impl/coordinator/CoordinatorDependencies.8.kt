package com.alleria.wallet.core.impl.coordinator

import accounts.AccountRepository
import analytics.BalanceObserver
import analytics.LoanAnalyticsConstants
import carddetails.CardDetailsRepository
import account.model.CardTier
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType
import app.config.AppConfiguration
import app.config.AppFlavor
import configuration.AppConfigurationImpl
import wallet.card.CardArrivalDateProvider
import wallet.card.PayoutLimitsHolder
import extensions.ifTrue
import extensions.reportError
import featureflags.AddFundsFlag
import flags.AddFundsFlagImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.logging.LoggerTagDelegate
import logging.logThrowable
import loggers.loggerFor
import app.passcode.flow.PasscodeVerificationHandler
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import results.failure
import results.success
import walletcore.AccountsStore
import walletcore.CardService
import walletcore.EwaAvailability
import walletservices.AchStore
import walletservices.AddFundsRowFactory
import walletservices.AnalyticsTracker
import walletservices.CardReissuanceService

class CoordinatorDependencies(
    val appConfiguration: AppConfiguration,
    val cardService: CardService,
    val accountRepository: AccountRepository,
    val analyticsLogger: LoanAnalyticsConstants,
    val balanceObserver: BalanceObserver,
    val cardDetailsRepository: CardDetailsRepository,
    val accountsStore: AccountsStore,
    val torteZoService: CardReissuanceService,
    val achStore: AchStore,
    val accountRepository2: EwaAvailability,
    val payoutLimitsHolder: PayoutLimitsHolder,
    val cardArrivalDateProvider: CardArrivalDateProvider,
    val analyticsTracker: AnalyticsTracker,
    val addFundsFlag: AddFundsFlag,
) : BaseViewModel(), PasscodeVerificationHandler {
    /**
     * Loads the payout limits and the EBT card account in parallel and opens the add-funds
     * bottom sheet for the card's account type:
     * - Paycard input for a paycard account
     * - Minor input for a minor account
     * - Standard input for a standard account
     * Failures are logged and shown as an error dialog.
     */
    suspend fun loadWalletState() {
        showLoading()

        val stateHolder = currentState()

        // Without a card account or a current balance, the method returns here and emits no event.
        val cardAccount = stateHolder.cardAccount ?: return
        val balance = cardAccount.currentBalance ?: return

        // This cast runs before the try, so the flag must be an AddFundsFlagImpl. Otherwise the
        // exception reaches the caller rather than the error dialog.
        val ebtEnabled = (addFundsFlag as AddFundsFlagImpl).isValsaVexAllowed
        val logTag = LoggerTagDelegate()

        try {
            // Both requests start before either is awaited, so they run in parallel. If one
            // throws, coroutineScope cancels the other and the exception goes to the catch below.
            val results = coroutineScope {
                val payoutLimits = async { payoutLimitsHolder.getPayoutLimits() }
                val ebtAccount = async {
                    // With EBT cash off, no request is made. A success holding null stands in, so
                    // the result matching below treats it as having no EBT account.
                    if (ebtEnabled) cardService.getEbtCardAccount() else Either.success(null)
                }
                NTuple2(payoutLimits.await(), ebtAccount.await())
            }
            val payoutLimitsResult = results.first
            val ebtAccountResult = results.second

            // The payout limits result is matched first, so when both requests fail, only the
            // payout limits error is logged and shown.
            when (payoutLimitsResult) {
                is Success -> when (ebtAccountResult) {
                    is Success -> {
                        val payoutLimitsAndEbtAccount = NTuple2(payoutLimitsResult.value, ebtAccountResult.value)
                        val payoutLimits = payoutLimitsAndEbtAccount.first
                        val ebtAccount = payoutLimitsAndEbtAccount.second
                        // This cast is inside the try, so if it fails, the generic error dialog is
                        // shown.
                        val showEwaRow = (accountRepository2 as AddFundsRowFactory).hasEwaTab()

                        // Update EBT account state
                        updateState { it.copy(ebtCardAccount = ebtAccount) }

                        // Emit typed navigation event based on account type
                        val bottomSheetInput = when (cardAccount.walletAccountType) {
                            CardTier.PAYCARD -> {
                                AddFundsBottomSheetInput.Paycard(payoutLimits, showEwaRow, balance)
                            }
                            CardTier.MINOR -> {
                                // The fourth argument is true for every flavor except this one.
                                val isUberProCard = (appConfiguration as AppConfigurationImpl).flavor == AppFlavor.UberProCard
                                AddFundsBottomSheetInput.Minor(
                                    payoutLimits,
                                    showEwaRow,
                                    balance,
                                    !isUberProCard,
                                    ebtEnabled
                                )
                            }
                            CardTier.STANDARD -> {
                                // The fourth argument is true for every flavor except this one.
                                // When EBT cash is enabled but no EBT account was loaded, the row
                                // values are false and 0 remaining transfers.
                                val isUberProCard = (appConfiguration as AppConfigurationImpl).flavor == AppFlavor.UberProCard
                                // The EBT cash row is only offered when EBT cash is enabled
                                val ebtRowValues = ebtEnabled.ifTrue(
                                    AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues(
                                        ebtAccount != null,
                                        ebtAccount?.transfersUsage?.remaining ?: 0
                                    )
                                )
                                // Current state is read again here, so the org name reflects the
                                // state after the EBT account update. A missing org name is passed
                                // as an empty string.
                                AddFundsBottomSheetInput.Standard(
                                    payoutLimits,
                                    showEwaRow,
                                    balance,
                                    !isUberProCard,
                                    ebtRowValues,
                                    cardAccount.restricted,
                                    currentState().orgName ?: ""
                                )
                            }
                        }
                        // Every branch hides the loading indicator before it emits its event.
                        hideLoading()
                        emitEvent(NavigateToAddFundsBottomSheet(bottomSheetInput))
                        Either.success(payoutLimitsAndEbtAccount)
                    }
                    is Failure -> {
                        loggerFor(logTag).reportError(ebtAccountResult.error)
                        val error = ebtAccountResult.error
                        hideLoading()
                        emitEvent(ShowErrorDialog(error.dialogContent))
                    }
                }
                is Failure -> {
                    loggerFor(logTag).reportError(payoutLimitsResult.error)
                    val error = payoutLimitsResult.error
                    hideLoading()
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with error code 905
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            loggerFor(logTag).logThrowable(e)
            hideLoading()
            emitEvent(ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }
}
