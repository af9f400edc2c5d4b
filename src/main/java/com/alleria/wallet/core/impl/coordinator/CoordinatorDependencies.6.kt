package com.alleria.wallet.core.impl.coordinator

import ach.AchStore
import apilogging.ApiErrorLogger
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import apiresult.failure
import balance.BalanceObserver
import carddetails.CardDetailsRepository
import account.model.CardStatus
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.R
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import app.config.AppConfiguration
import app.config.AppFlavor
import flavor.FlavorConfiguration
import logging.ErrorLogger
import app.logging.LoggerTagDelegate
import logtag.resolveFirst
import organization.GetOrganizationByLocationId
import app.passcode.flow.PasscodeVerificationHandler
import lorrirex.PaymentDetails
import router.FlowRouter
import walletsummary.DigitalWalletSummary
import walletsummary.GpayAvailable

class CoordinatorDependencies(
    private val cardDetailsRepository: CardDetailsRepository,
    private val appConfiguration: AppConfiguration,
    private val achStore: AchStore,
    private val getOrganizationByLocationId: GetOrganizationByLocationId,
    private val balanceObserver: BalanceObserver,
    private val flowRouter: FlowRouter,
    private val coroutineScope: so.r_2,
    passcodeVerificationHandler: PasscodeVerificationHandler,
) : BaseViewModel(),
    PasscodeVerificationHandler by passcodeVerificationHandler {


    /**
     * Does nothing when there is no card account or when the account has no active or suspended
     * card.
     */
    private suspend fun loadCardState() {
        val holder = getStateHolder()
        val cardAccount = holder.cardAccount ?: return
        val card = cardAccount.findActiveOrSuspendedCard() ?: return

        val walletSummary: DigitalWalletSummary = cardDetailsRepository.getWalletSummary(card.id)
        val errorMessage: String? = findErrorMessage(walletSummary.tokens)


        // The row needs GPay enabled and available. The button shows when no token exists yet or
        // the picked token carries an error message.
        emitEvent(
            UpdateCardControlsGpayData(
                showGpayRow =
                    walletSummary.isEnabled &&
                            walletSummary.state is GpayAvailable,
                showGpayButton = walletSummary.tokens.isEmpty() || errorMessage != null,
            )
        )
    }
    /**
     * Opens withdrawal for the given transfer type with forAddBank false and the account's
     * available balance.
     */
    private suspend fun startTransfer(
        types: TransferTypes,
        cardAccount: CardAccount,
        transferType: TransferType?,
    ) {
        val info = types.getTransferTypeInfo(transferType)
        // A zero or negative limit means this transfer type can't be used. The type's label
        // becomes the dialog message and no navigation happens.
        if (info.limitInCents <= 0) {
            val newContent =
                DialogContent.Error(
                    title = StringOrResValue.ResValue(R.string.cannot_process_transaction),
                    message = StringOrResValue.StringValue(info.label),
                )
            emitEvent(ShowErrorDialog(newContent))
            return
        }

        emitEvent(
            NavigateToWithdraw(
                WithdrawCoordinatorInput(
                    cardAccount = cardAccount,
                    balance = cardAccount.availableBalance,
                    forAddBank = false,
                    cardTransferType = transferType,
                    transferTypes = types,
                )
            )
        )
    }

    // Returns the message of the picked token only when its status is 3.
    private fun findErrorMessage(payments: List<PaymentDetails?>): String? {
        val payment: PaymentDetails? = Am.r_2.M(payments) as PaymentDetails?

        return if (payment?.status == 3) {
            payment.message
        } else {
            null
        }
    }


    private suspend fun activateCard(event: ActivateStandardCard) {
        val barcode = event.barcode
        // Without a card account, action 7 is emitted and activation stops.
        val holder = getStateHolder().cardAccount ?: run {
            emitOutput(CoordinatorAction(7))
            return
        }
        val status = holder.findActiveOrSuspendedCard()?.type
        val type =CardStatus.fromValue(status)

        // An instant card needs confirmation first. Activation goes on only when the event comes
        // back from that dialog.
        if (type == CardStatus.INSTANT && !event.fromDialog) {
            emitEvent(ShowInstantCardDialog(barcode))
            return
        }

        // The arrival estimate is fetched only when no barcode was scanned and the brand is
        // UberProCard. Loading is shown around the call.
        val dateText =
            if (barcode == null && (appConfiguration as FlavorConfiguration).brand == AppFlavor.UberProCard) {
                showLoading()
                balanceObserver.estimateArrivalDate(holder).also { hideLoading() }
            } else {
                null
            }

        emitEvent(
            NavigateToCardActivation(
                cardActivationType =
                    CardActivationType.Standard(
                        barcode = barcode,
                        estimatedArrivalDate = dateText,
                        unlockBalance = false,
                        hasExistingActiveCard = holder.hasUsableActiveCard(),
                    )
            )
        )
    }

    private suspend fun checkActivationState() {
        val holder: CardAccount? = getStateHolder().cardAccount
        val hasUsableCard: Boolean =
            holder?.findActiveOrSuspendedCard() != null

        // An active or suspended card lets activation start, but only after passcode verification.
        if (hasUsableCard) {
            verifyPasscode {
                emitOutput(CVSOutput.StartActivate)
            }
            return
        }

        // A physical card that is still unactivated switches the dialog text to the inactive-card
        // description.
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

    private suspend fun executeRequest() {
        val logger = LoggerTagDelegate()

        try {
            when (val result = achStore.authManager.loadAuthData()) {
                is Success -> {
                    // A successful load returning false means auth is not set up. Setup is
                    // requested and loading is hidden instead of continuing.
                    if (result.value) {
                        emitMainInput()
                        return
                    }
                    emitEvent(RequireAuthSetup)
                    hideLoading()
                }
                is Failure -> {
                    // A failed load is logged but doesn't block. The flow goes on to main input as
                    // on success.
                    ApiErrorLogger.log(logger.resolveFirst(), result.error)
                    emitMainInput()
                }
            }
        } catch (exception: Exception) {
            // Unexpected failures are wrapped with error code 905.
            val error = UnknownError(exception, 905, DialogContent.Error(code = 905))
            // Unexpected exceptions are logged and also fall through to main input.
            ErrorLogger.logDefault(logger.resolveFirst(), exception)
            emitMainInput()
            Either.failure(error)
        }
    }
}
