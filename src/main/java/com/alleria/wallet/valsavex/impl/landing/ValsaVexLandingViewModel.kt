/*
 * Drives the EBT card landing screen: each action is launched as its own coroutine on the injected
 * dispatcher and routed to a handler that calls the repository, updates the view state and emits
 * events. The state holder keeps the card account, session token, pending transfer and a flag for
 * a balance check started from the tour. The view state is built from the holder once and then
 * changed through updateViewState. A refresh fetches the account, the pending transfer and the
 * token in parallel, stores them, and may start the intro tour or submit an initiated pending
 * transfer in the background. Balance-check and transfer-to-wallet taps only send outputs carrying
 * the session token.
 */
package com.alleria.wallet.valsavex.impl.landing

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.valsavex.impl.R
import app.preauth.PreAuthValsaVexHandler
import ebtcashevents.ValsaVexAccountLoaded
import errorlogging.logFailure
import formatting.formatAsCurrency
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.ErrorLogger as Logger
import logging.logException
import app.model.Failure
import app.model.error
import app.model.Success
import app.model.UnknownError as UnexpectedError
import app.ebt.session.EbtTransferStatus as TransferStatus
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData

/**
 * The dispatcher runs every coroutine that dispatch launches; savedStateHandle is both overridden
 * here and passed to BaseViewModel.
 */
class ValsaVexLandingViewModel(
  val valsaVexRepository: PreAuthValsaVexHandler,
  private val analytics: EventTracker,
  private val dispatcher: CoroutineDispatcher,
  override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(
  savedStateHandle,
) {

  override fun onLoadingChanged(loading: Boolean) {
    // The loading flag becomes isFirstLoad. A true value therefore gets the full first-load
    // refresh, with the loader shown and the intro-tour check; false gets a quiet refresh.
    dispatch(ValsaVexLandingAction.Refresh(isFirstLoad = loading))
  }

  init {
    initialize()
  }

  override fun createStateHolder(): ValsaVexLandingStateHolder {
    // Input must be a ValsaVexLandingInput, or the cast throws ClassCastException. The holder
    // starts from the card account passed in, before any refresh has run.
    return ValsaVexLandingStateHolder((input as ValsaVexLandingInput).ebtCardAccount, false, null, null)
  }

  override fun createViewState(stateHolder: StateHolder): ValsaVexLandingViewState {
    val account = (stateHolder as ValsaVexLandingStateHolder).ebtCardAccount
    val card = account.card
    val balanceInCents: Int? = card.balanceInCents
    // Chooses the button from the remaining transfers. With 2 left it is TransferToWallet; with 0
    // it is ModeIdle.
    val buttonState = if (account.transfersUsage.balance() > 0) {
      ValsaVexLandingViewState.ValsaVexLandingButtonState.TransferToWallet
    } else {
      ValsaVexLandingViewState.ValsaVexLandingButtonState.ModeIdle
    }
    return ValsaVexLandingViewState(
      balanceLastUpdateTime = card.timeUpdated?.toInstant()?.toEpochMilli(),
      currentBalanceInCents = balanceInCents,
      previousBalanceInCents = balanceInCents ?: 0,
      buttonState = buttonState,
      maskedCardNumber = "\u2022\u2022\u2022\u2022 " + card.lastFour,
      checkBalanceEnabled = account.balanceChecksUsage.balance() > 0,
      cardState = card.state.orEmpty(),
      transfersUsage = account.transfersUsage,
      balanceChecksUsage = account.balanceChecksUsage,
      showOverlayLoader = true,
      hasFreeBalanceCheck = account.hasFreeBalanceCheck,
      pendingTransferAmountInCents = null,
      isPendingTransferOnlyInitiated = false,
      tourIndex = 0,
      hasCheckedBalanceForTour = false,
      isTourActive = false,
      showIncompleteTransferBottomSheet = false,
      isStale = false,
    )
  }

  fun dispatch(action: ValsaVexLandingAction) {
    // Every action gets a separate coroutine, so two actions can run at the same time and nothing
    // orders them; handlers must read fresh state through getStateHolder or viewState.
    viewModelScope.launch(dispatcher) {
      when (action) {
        is ValsaVexLandingAction.Refresh -> refreshAccount(action)
        is ValsaVexLandingAction.HandleCheckBalanceClick -> checkBalance(action)
        is ValsaVexLandingAction.HandleTransferToWalletClick -> transferToWallet()
        is ValsaVexLandingAction.DisconnectConfirmationConfirmed -> disconnectCard()
        is ValsaVexLandingAction.CancelTransfer -> runTransfer(action)
        is ValsaVexLandingAction.OnCheckBalanceClicked -> checkBalance(ValsaVexLandingAction.HandleCheckBalanceClick(false))
        is ValsaVexLandingAction.OnToggleBalanceClicked ->
          checkBalance(ValsaVexLandingAction.HandleCheckBalanceClick((viewState.value as ValsaVexLandingViewState).isTourActive))
        is ValsaVexLandingAction.OnTransferClicked -> transferToWallet()
        is ValsaVexLandingAction.OnTransferSheetDismissed ->
          updateViewState { (it as ValsaVexLandingViewState).copy(showIncompleteTransferBottomSheet = false) }
        else -> {
          // Ignore unmatched actions
        }
      }
    }
  }

  suspend fun checkBalance(action: ValsaVexLandingAction.HandleCheckBalanceClick) {
    analytics.trackEvent("valsaVex:landing|root:balanceCheck.tap")
    // A tour-driven check publishes step 4, resets tourIndex to 0 and sets the holder flag. The
    // next refreshAccount reads that flag to advance the tour once the new balance arrives.
    if (action.fromTour) {
      publishEffect(TourStep(4))
      updateViewState { copy(tourStep = 0, isCheckingBalance = true) }
      updateStateHolder { it.landing.copy(isCheckingBalanceFromTour = true) }
    }
    // The token is null until a refresh has stored one, and it is sent as is.
    val token = getStateHolder().sessionToken
    sendEvent(ValsaVexLandingEvent.SendOutput(ValsaVexLandingOutput.CheckBalanceClicked(action.fromTour, token)))
  }

  suspend fun transferToWallet() {
    val stateHolder = getStateHolder()
    // The timestamp is in epoch milliseconds, or null when the card has no update time.
    val lastUpdatedTime =
      stateHolder.ebtCardAccount.card.timeUpdated?.toInstant()?.toEpochMilli()
    val stateToken = stateHolder.sessionToken
    sendEvent(ValsaVexLandingEvent.SendOutput(ValsaVexLandingOutput.TransferToWalletClicked(stateToken, lastUpdatedTime)))
  }

  suspend fun disconnectCard() {
    // The loader stays on after a successful disconnect, because the screen is closed through
    // CloseClicked; only the failure paths turn it off.
    updateLoading(true)
    val logger = Logger()
    try {
      // A Failure result and a thrown exception both end in an error dialog. Only the thrown case
      // is wrapped in UnexpectedError.
      when (val result = valsaVexRepository.disconnect()) {
        is Success -> {
          analytics.trackEvent("valsaVex:landing|disconnectCard:submit.success")
          sendEvent(ValsaVexLandingEvent.SendOutput(ValsaVexLandingOutput.CloseClicked))
        }
        is Failure -> {
          logger.logFailure(result.error)
          updateLoading(false)
          sendEvent(ValsaVexLandingEvent.ShowErrorDialog(result.error.dialogContent))
        }
      }
    } catch (e: Exception) {
      // Unexpected failures are reported with the generic error code 905
      val error = UnexpectedError(e, 905, DialogContent.Error(errorCode = 905))
      logger.logException(e)
      updateLoading(false)
      sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
    }
  }

  suspend fun runTransfer(action: ValsaVexLandingAction.CancelTransfer) {
    updateLoading(true)
    // With no pending transfer there is nothing to submit. The loader is cleared here directly
    // because this return comes before the try whose finally would clear it.
    val pendingTransfer = getStateHolder().pendingTransfer
    if (pendingTransfer == null) {
      updateViewState { copy(showOverlayLoader = false) }
      return
    }
    val logger = Logger()
    try {
      when (val result = valsaVexRepository.transfer(pendingTransfer.id)) {
        is Success -> {
          // Writes used back as allocated minus remaining. With 5 allocated and 3 remaining, used
          // becomes 2. The pending transfer itself stays in the holder.
          val remainingTransfers = getStateHolder().ebtCardAccount.transfersUsage.balance()
          updateStateHolder { it.withRemainingTransfers(remainingTransfers) }
          // fromTour marks background runs, such as the one refreshAccount starts. Those runs show
          // neither the toast nor error dialogs.
          if (!action.fromTour) {
            // The amount in cents is formatted by formatAsCurrency and placed into the success
            // text alongside the card last-four resource.
            val formattedAmount = formatAsCurrency(pendingTransfer.amountInCents)
            val args = listOf(
              StringOrResValue.StringValue(formattedAmount),
              StringOrResValue.ResValue(R.string.valsaVex_cardLastFour),
            )
            sendEvent(
              ValsaVexLandingEvent.ShowToast(
                StringOrResValue.ResValue(R.string.valsaVexLanding_transferSuccessfulText, args)
              )
            )
          }
        }
        is Failure -> {
          logger.logFailure(result.error)
          val error = result.error
          // After a failure the pending transfer is dropped, so a later CancelTransfer finds
          // nothing and returns early. The drop happens only if the holder still holds that same
          // transfer.
          updateStateHolder { it.withoutPendingTransfer(pendingTransfer) }
          if (!action.fromTour) {
            sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
          }
        }
      }
    } catch (e: Exception) {
      val error = UnexpectedError(e, 905, DialogContent.Error(errorCode = 905))
      logger.logException(e)
      updateStateHolder { it.withoutPendingTransfer(pendingTransfer) }
      if (!action.fromTour) {
        sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
      }
    } finally {
      // Runs on every path that enters the try, so the loader is always cleared after a submit
      // attempt.
      updateLoading(false)
    }
  }

  suspend fun refreshAccount(action: ValsaVexLandingAction.Refresh) {
    // Later refreshes run without the overlay loader.
    if (action.isFirstLoad) {
      updateLoading(true)
    }
    // The flag is read before the fetch because refreshed() resets it to false. The tour step at
    // the end depends on this earlier value.
    val wasCheckingBalanceFromTour = getStateHolder().isCheckingBalanceFromTour
    val logger = Logger()
    try {
      // Account, pending transfer and session token are loaded in parallel
      val (accountResult, transferResult, tokenResult) = coroutineScope {
        val account = async { valsaVexRepository.fetchEbtCardAccount(action.isFirstLoad) }
        val transfer = async { valsaVexRepository.fetchPendingTransfer() }
        val token = async { valsaVexRepository.fetchSessionToken() }
        Triple(account.await(), transfer.await(), token.await())
      }
      // Results are checked in order: account, then transfer, then token. Only the first Failure
      // is logged and shown.
      when (accountResult) {
        is Success -> when (transferResult) {
          is Success -> when (tokenResult) {
            is Success -> {
              val account = accountResult.value
              val transfer = transferResult.value
              val sessionToken = tokenResult.value
              // Read before the holder is updated, so the view updater can compare the old balance
              // with the new one.
              val previousBalanceInCents = getStateHolder().ebtCardAccount.card.balanceInCents
              // A transfer in any status other than INITIATED counts as completed and passes on
              // its amount. An INITIATED or missing transfer gives null.
              val completedTransferAmount = if (transfer != null && transfer.transferStatus != TransferStatus.INITIATED) {
                transfer.amountInCents
              } else {
                null
              }
              publishEffect(ValsaVexAccountLoaded(account, sessionToken, transfer))
              updateStateHolder {
                it.refreshed(
                  account,
                  previousBalanceInCents,
                  completedTransferAmount,
                  action,
                  wasCheckingBalanceFromTour,
                  transfer,
                )
              }
              updateViewState {
                // Applied to the current view state, with the first-load flag rewrapped as
                // Refresh.
                LandingViewStateUpdater(
                  account, previousBalanceInCents, completedTransferAmount, Refresh(action.isFirstLoad),
                  wasCheckingBalanceFromTour, transfer,
                ).invoke(it as ValsaVexLandingViewState)
              }
              if (action.isFirstLoad) {
                val hasSeenIntroTour = valsaVexRepository.getPreferences().hasSeenIntroTour
                if (!hasSeenIntroTour) {
                  // A short 250 ms wait comes before the tour opens at step 1 with the tour
                  // active. This happens only on a first load when the preferences show the intro
                  // tour unseen.
                  delay(250L)
                  updateViewState { copy(tourStep = 1, showTour = true) }
                }
              }
              if (transfer != null && transfer.transferStatus == TransferStatus.INITIATED) {
                // An initiated transfer is submitted through a new coroutine with fromTour = true,
                // so it runs without a toast or dialog and does not hold up this refresh.
                dispatch(ValsaVexLandingAction.CancelTransfer(fromTour = true))
              }
            }
            is Failure -> {
              logger.logFailure(tokenResult.error)
              val error = tokenResult.error
              updateViewState { copy(showOverlayLoader = false) }
              sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
            }
          }
          is Failure -> {
            logger.logFailure(transferResult.error)
            val error = transferResult.error
            updateViewState { copy(showOverlayLoader = false) }
            sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
          }
        }
        is Failure -> {
          logger.logFailure(accountResult.error)
          val error = accountResult.error
          updateViewState { copy(showOverlayLoader = false) }
          sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
        }
      }
    } catch (e: Exception) {
      val error = UnexpectedError(e, 905, DialogContent.Error(errorCode = 905))
      logger.logException(e)
      updateViewState { copy(showOverlayLoader = false) }
      sendEvent(ValsaVexLandingEvent.ShowErrorDialog(error.dialogContent))
    }
    // Runs after both success and failure. A tour-driven balance check always publishes step 3 and
    // moves tourIndex to 4.
    if (!wasCheckingBalanceFromTour) {
      return
    }
    publishEffect(TourStep(3))
    updateViewState { copy(tourStep = 4) }
  }

  suspend fun updateLoading(isLoading: Boolean) {
    // Only showOverlayLoader changes; all other view-state fields keep their current values.
    updateViewState { copy(showOverlayLoader = isLoading) }
  }

  /**
   * The screen's entry point (fragment, LandingScreen): the package's landing events go to
   * [dispatch] as the matching action; the Java events carry the same flags.
   */
  fun handleAction(event: LandingEvent) {
    // Package actions are forwarded unchanged. CancelTransfer's doInBackground becomes fromTour,
    // which silences the toast and dialogs of that run.
    when (event) {
      is ValsaVexLandingAction -> dispatch(event)
      is Refresh -> dispatch(ValsaVexLandingAction.Refresh(event.isFirstLoad))
      is HandleCheckBalanceClick -> dispatch(ValsaVexLandingAction.HandleCheckBalanceClick(event.fromTour))
      is CancelTransfer -> dispatch(ValsaVexLandingAction.CancelTransfer(event.doInBackground))
      // The EBT flow has returned: the account is loaded again.
      is StatusUpdated -> dispatch(ValsaVexLandingAction.Refresh(false))
    }
  }

  /** A landing event from the screen's callbacks (CardControlsRefAdapter kind 4), as [handleAction]. */
  fun dispatch(event: LandingEvent) = handleAction(event)

  /** Effects go out on the base view model's event flow. */
  private suspend fun publishEffect(effect: ViewEffect) = emitEvent(effect)

  /**
   * Same as publishEffect: both forward to emitEvent, so tour effects, dialogs, toasts and outputs
   * share one event flow.
   */
  private suspend fun sendEvent(effect: ViewEffect) = emitEvent(effect)

  /**
   * The `copy` of the view-state lambdas given to updateViewState: a copy of the current view
   * state (the value updateViewState hands its lambda), tourStep standing for tourIndex, showTour
   * for isTourActive and isCheckingBalance for hasCheckedBalanceForTour.
   */
  private fun copy(
    showOverlayLoader: Boolean? = null,
    tourStep: Int? = null,
    showTour: Boolean? = null,
    isCheckingBalance: Boolean? = null,
  ): ValsaVexLandingViewState {
    // Reads viewState.value itself rather than the lambda argument. Each null parameter keeps the
    // current value, so copy(tourStep = 4) changes only tourIndex to 4.
    val state = viewState.value as ValsaVexLandingViewState
    return state.copy(
      showOverlayLoader = showOverlayLoader ?: state.showOverlayLoader,
      tourIndex = tourStep ?: state.tourIndex,
      isTourActive = showTour ?: state.isTourActive,
      hasCheckedBalanceForTour = isCheckingBalance ?: state.hasCheckedBalanceForTour,
    )
  }
}

/** Transfers or balance checks still available (allocated minus used). */
private fun EbtCardAccount.EbtCardUsage.balance(): Int = remaining

/**
 * Every accessor below casts to ValsaVexLandingStateHolder and throws ClassCastException for any
 * other holder.
 */
private val StateHolder.landing: ValsaVexLandingStateHolder get() = this as ValsaVexLandingStateHolder
/**
 * The account comes from the last successful refresh, or from the screen input before that.
 */
private val StateHolder.ebtCardAccount: EbtCardAccount get() = landing.ebtCardAccount
private val StateHolder.sessionToken: String? get() = landing.sessionToken
/**
 * Set by refreshAccount and cleared by withoutPendingTransfer; runTransfer does nothing while it
 * is null.
 */
private val StateHolder.pendingTransfer: EbtTransferRequestData? get() = landing.pendingTransfer
/**
 * Set by a tour-driven balance check and cleared by refreshed().
 */
private val StateHolder.isCheckingBalanceFromTour: Boolean get() = landing.isCheckingBalanceFromTour

/** The same account with [remaining] transfers left: used is allocated minus remaining. */
private fun StateHolder.withRemainingTransfers(remaining: Int): StateHolder = landing.copy(
  ebtCardAccount = ebtCardAccount.copy(
    transfersUsage = ebtCardAccount.transfersUsage.copy(used = ebtCardAccount.transfersUsage.allocated - remaining),
  ),
)

/** Drops [transfer] when it is the pending one. */
private fun StateHolder.withoutPendingTransfer(transfer: EbtTransferRequestData): StateHolder =
  if (landing.pendingTransfer == transfer) landing.copy(pendingTransfer = null) else landing

/**
 * The holder after a successful refresh: the new account and pending transfer; the tour's
 * balance check is over. The balances and the action go to the view (LandingViewStateUpdater) and are not kept here.
 */
@Suppress("UNUSED_PARAMETER")
private fun StateHolder.refreshed(
  account: EbtCardAccount,
  previousBalanceInCents: Int?,
  completedTransferAmount: Int?,
  action: ValsaVexLandingAction.Refresh,
  wasCheckingBalanceFromTour: Boolean,
  transfer: EbtTransferRequestData?,
): StateHolder = landing.copy(
  ebtCardAccount = account,
  isCheckingBalanceFromTour = false,
  pendingTransfer = transfer,
)
