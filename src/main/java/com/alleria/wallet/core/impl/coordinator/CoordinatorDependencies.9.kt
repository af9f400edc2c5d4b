package com.alleria.wallet.core.impl.coordinator

import app.account.AccountStateLookup
import apierrors.reportError
import app.config.AppConfiguration
import cardtypes.CardAccountType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.TransferType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import app.messaging.ConversationKitInitializer
import coordination.Coordinator
import app.wallet2.DigitalWalletSummaryFetcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.Logger
import logging.logError
import app.preauth.AuthSessionStore
import app.preauth.OtcWithdrawalRepository
import app.preauth.PayRepository
import wallet.card.CardArrivalDateProvider
import wallet.card.PayoutLimitsHolder
import reporting.toErrorReporter
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import results.ValuePair
import app.signup.send.SendCodeDefaults
import app.suspend.LocationRepository
import app.suspend.SuspendSource
import app.suspend.WalletAccountRepository

class CoordinatorDependencies(
    val appConfiguration: AppConfiguration,
    val cardService: WalletAccountRepository,
    val accountRepository: AccountStateLookup,
    val balanceObserver: PayoutLimitsHolder,
    val analyticsTracker: CardArrivalDateProvider,
    val cardDetailsRepository: DigitalWalletSummaryFetcher,
    val accountsStore: SuspendSource,
    val torteZoService: PayRepository,
    val transactionRepository: AuthSessionStore,
    val transactionFiltersProvider: LocationRepository,
    val paycardRemover: SendCodeDefaults,
    val authenticationFlow: ConversationKitInitializer,
    val passcodeStorage: OtcWithdrawalRepository,
    val coroutineScope: so.r_2
) : BaseViewModel(), Coordinator {

    suspend fun prepareMoveFunds() {
        showLoadingAndError()
        val stateHolder = getStateHolder()
        val logger = Logger()
        try {
            // Transfer types and OTC limits are loaded side by side.
            val (transferTypesEither, otcInfo) = coroutineScope {
                // Inside coroutineScope, an exception thrown by either fetch cancels the other and
                // leaves the scope, so it ends up in the catch block below rather than in a
                // Failure branch.
                val transferTypes = async { cardService.getTransferTypes() }
                val otcLimits = async { passcodeStorage.getOtcLimits() }
                ValuePair(transferTypes.await(), otcLimits.await())
            }
            // The transfer-types result is checked first. If both fetches fail, only the
            // transfer-types error is reported and shown.
            when (transferTypesEither) {
                is Success -> when (otcInfo) {
                    is Success -> {
                        val result = ValuePair(transferTypesEither.value, otcInfo.value)
                        val transferTypes = transferTypesEither.value
                        val otc = otcInfo.value
                        updateStateHolder { it.copy(transferTypes = transferTypes) }
                        // ACH-over-OTC holds only while withdrawals remain. For example, 0
                        // remaining gives false and 2 remaining gives true.
                        val isAchOverOtc = otc.withdrawalsRemaining > 0
                        val nextMonthlyReset = otc.nextReset
                        val otcAchLimit = otc.numWithdrawalsAllowed
                        val account = stateHolder.cardAccount
                        // Without a card account, the limits screen opens instead and no
                        // move-funds bottom sheet is emitted.
                        if (account == null) {
                            emitOutput(DashboardCoordinatorOutput.OpenLimitsScreen(7))
                        } else {
                            // Paycard input carries only OTC data. Minor and Standard inputs also
                            // need labels and the ACH description from the loaded transfer types.
                            val inputType = when (account.type) {
                                CardAccountType.PAYCARD -> {
                                    MoveFundsBottomSheetInput.Paycard(
                                        account.isBusinessAccount(),
                                        isAchOverOtc,
                                        otcAchLimit,
                                        nextMonthlyReset
                                    )
                                }

                                CardAccountType.MINOR -> {
                                    // ofType looks up the ACH entry whenever this branch runs, so
                                    // these loaded transfer types must always include
                                    // TRANSFER_ACH.
                                    val primaryLabel = transferTypes.primaryTransfer.label
                                    val achDescription = transferTypes.ofType(TransferType.TRANSFER_ACH).description
                                    val secondaryLabel = transferTypes.secondaryTransfer.label
                                    MoveFundsBottomSheetInput.Minor(
                                        achDescription,
                                        primaryLabel,
                                        secondaryLabel,
                                        account.isBusinessAccount(),
                                        isAchOverOtc,
                                        otc.numWithdrawalsAllowed,
                                        otc.nextReset
                                    )
                                }

                                CardAccountType.STANDARD -> {
                                    val primaryLabel = transferTypes.primaryTransfer.label
                                    val achDescription = transferTypes.ofType(TransferType.TRANSFER_ACH).description
                                    val secondaryLabel = transferTypes.secondaryTransfer.label
                                    val isBusinessAccount = account.isBusinessAccount()
                                    // The account counts as linked when either an ACH record or a
                                    // linked account id is present.
                                    val hasLinkedAccount = account.ach != null || account.linkedAccountId() != null
                                    val isMoveFundsEnabled = account.isMoveFundsEnabled
                                    // The state holder is read again here, after the
                                    // transfer-types update above. A missing org name is passed on
                                    // as an empty string.
                                    val orgName = getStateHolder().orgName ?: ""
                                    MoveFundsBottomSheetInput.Standard(
                                        achDescription,
                                        primaryLabel,
                                        secondaryLabel,
                                        isBusinessAccount,
                                        hasLinkedAccount,
                                        isAchOverOtc,
                                        otcAchLimit,
                                        nextMonthlyReset,
                                        isMoveFundsEnabled,
                                        orgName
                                    )
                                }
                            }
                            emitEvent(DashboardUiEvent.NavigateToMoveFundsBottomSheet(inputType))
                            showLoading()
                        }
                        Either.success(result)
                    }

                    is Failure -> {
                        // Each failure is sent to the error reporter before its dialog is emitted,
                        // and the dialog uses the failure's own content.
                        logger.toErrorReporter().reportError(otcInfo.value)
                        showLoading()
                        emitEvent(DashboardUiEvent.ShowErrorDialog(otcInfo.value.dialogContent))
                    }
                }

                is Failure -> {
                    logger.toErrorReporter().reportError(transferTypesEither.value)
                    showLoading()
                    emitEvent(DashboardUiEvent.ShowErrorDialog(transferTypesEither.value.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            // Any exception raised while fetching or building the input is logged, then shown as a
            // dialog with code 905.
            logger.toErrorReporter().logError(e)
            showLoading()
            emitEvent(DashboardUiEvent.ShowErrorDialog(error.dialogContent))
            Either.failure(error)
        }
    }
}
