package com.alleria.wallet.core.impl.coordinator

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.ActionType
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import wallet.card.CardArrivalDateProvider
import app.parcel8.CardOrderOption
import app.parcel7.TorteZoReason
import coordinatorscope.ScopeProvider
import app.model.Success
import app.model.UnknownError
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import logging.logError
import loggingsupport.toLogger
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.PayRepository
import app.suspend.SuspendSource
import app.suspend.WalletAccountRepository
import app.wallet2.DigitalWalletSummaryFetcher
import walletsummarymodels.NotProvisioned
import walletsummarymodels.Provisioned

class CoordinatorDependencies(
    val cardService: WalletAccountRepository,
    val balanceObserver: CardArrivalDateProvider,
    val cardDetailsRepository: DigitalWalletSummaryFetcher,
    val accountsStore: SuspendSource,
    val torteZoService: PayRepository,
    val scope: ScopeProvider,
) : BaseViewModel(), PasscodeVerificationHandler {

    suspend fun handleCardControlsOutput(output: HandleCardControlsOutput) {
        when (val action = output.output) {
            is CardControlsOutput.AddToGooglePayClicked -> {
                val tokenId = currentState().tokenIdInYellowPath
                emitEvent(
                    NavigateToGooglePay(GooglePayFlowType.AddCard(tokenId))
                )
            }
            is CardControlsOutput.CloseClicked -> {
                emitEvent(Finish)
                // Finish is emitted first, so any refresh is dispatched after the screen has been
                // told to close.
                if (currentState().refreshOnCardControlsClosed) dispatch(Refresh(4))
            }
            is CardControlsOutput.LockToggled -> {
                emitEvent(LockToggleAction)
            }
            is CardControlsOutput.ReorderCardClicked -> {
                emitEvent(NavigateToTorteZoCoordinator(TorteZoCoordinatorInput(action.flowType, false)))
            }
            is CardControlsOutput.SetPinClicked -> {
                emitEvent(NavigateToSetPin(SetPinInput(action.activeCard, false)))
            }
            else -> {
                // Unhandled outputs are logged and trigger a refresh rather than being ignored.
                logger.logError(IllegalStateException("Unexpected output"))
                dispatch(Refresh(6))
            }
        }
    }

    suspend fun handleCardActivation(input: ConfirmationViewModel) {
        when (input.cardOrderOption) {
            CardOrderOption.AddToGooglePay -> {
                emitEvent(
                    NavigateToCardActivation(
                        CardActivationType.Instant(InstantCardFlowType.AttachToAccount(3))
                    )
                )
                // Returning here skips both the reason update and the reissue navigation below.
                return
            }
            else -> updateState { it.copy(torteZoReason = TorteZoReason.Reorder) }
        }
        // If there is no card account, the Reorder reason stays saved but no navigation happens.
        val cardAccount = currentState().cardAccount ?: return
        emitEvent(
            NavigateToTorteZoCoordinator(
                TorteZoCoordinatorInput(
                    TorteZoFlowType.UpgradeToPersonalizedCardFromDigitalCard(cardAccount.billingAddress, false),
                    cardAccount.hasPhysicalCard()
                )
            )
        )
    }

    suspend fun handleTorteZoOutput(state: ConfirmationState) {
        val it = state.output
        // A missing output or a zero result code ends handling here, with no events and no change
        // to comeFromWalletMainSuccessFlow.
        if (it == null || it.resultCode == 0) return
        // The flag saved below follows isSuccess only for RegularReissue and Reorder.
        // DigitalToPhysical and any other reason always save true.
        val isInYellowPath = when (currentState().torteZoReason) {
            TorteZoReason.RegularReissue -> {
                emitEvent(NotifyWalletMainToRemoveActivityCardAction(ActionType.ORDER_CARD))
                it.isSuccess
            }
            TorteZoReason.DigitalToPhysical -> {
                emitEvent(ReissueAction)
                true
            }
            TorteZoReason.Reorder -> {
                emitEvent(NotifyWalletMainToRemoveActivityCardAction(ActionType.UPGRADE_CARD))
                it.isSuccess
            }
            else -> true
        }
        updateState { it.copy(comeFromWalletMainSuccessFlow = isInYellowPath) }
    }

    suspend fun addCardToGooglePay() {
        val cardAccount = currentState().cardAccount
        if (cardAccount == null) {
            dispatch(Refresh(7))
            return
        }
        // A missing active card returns silently, unlike a missing account, which dispatches a
        // refresh.
        val cardNumber = cardAccount.findActiveCard()?.id ?: return

        val registeredLoggers = LoggerRegistry.loggers
        val loggerTag = LoggerTagDelegate()
        val shouldLog = true
        try {
            val result = Success(cardDetailsRepository.getWalletSummary(cardNumber))
            val summary = result.value
            val provisionStatus = summary.provisionStatus
            val tokenReferences = summary.tokenReferences
            val tokenId = findTokenId(tokenReferences)
            // The token is saved before branching so a later AddToGooglePayClicked from card
            // controls reuses it.
            updateState { it.copy(tokenIdInYellowPath = tokenId) }
            when (provisionStatus) {
                is Provisioned -> {
                    if (provisionStatus.needsCardAdded) emitEvent(NavigateToGooglePay(GooglePayFlowType.AddCard(tokenId)))
                    else emitEvent(NavigateToGooglePay(GooglePayFlowType.Success))
                }
                is NotProvisioned -> {
                    // The error dialog appears only when tokens exist but findTokenId matched
                    // none. With no tokens at all, the flow goes to AddCard with a null token.
                    if (tokenReferences.isNotEmpty() && tokenId == null) {
                        emitEvent(
                            ShowErrorDialog(
                                DialogContent.Error(
                                    bodyText = StringOrResValue.ResValue(2131887004, 6, null, null)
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
            val dialog = DialogContent.Error(code = 905)
            val error = UnknownError(e, 905, dialog)
            if (shouldLog) {
                loggerTag.toLogger().logError(e)
            }
            emitEvent(ShowErrorDialog(dialog))
            Either.failure(error)
        }
    }

}
