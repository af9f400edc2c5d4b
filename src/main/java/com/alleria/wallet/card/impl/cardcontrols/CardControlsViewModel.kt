/*
 * Drives a card controls screen: it builds the screen's state from a CardControlsInput, then turns
 * user intents into wallet API calls, Tap and Pay token calls, one-shot events and outputs. Every
 * intent goes through handleAction, which launches launchAction on the injected dispatcher, so
 * each handler runs as a coroutine in viewModelScope. Two objects are kept: a
 * CardControlsStateHolder with the card account and flags, and a CardControlsViewState for
 * rendering. Handlers read the holder and copy either object through the base class's update
 * functions. A lock change is followed by a fresh card account fetch, which rewrites both objects
 * and clears the loading overlay.
 */
package com.alleria.wallet.card.impl.cardcontrols

import app.analytics2.EventTracker
import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.api.cardcontrols.CardControlsInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.logDefault
import tapandpay.GetTapAndPayFlow
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.model.ApiError
import app.suspend.WalletAccountRepository
import com.alleria.networking.api.models.Either

class CardControlsViewModel(
    private val walletAccountRepository: WalletAccountRepository,
    private val tapAndPayClient: TapAndPayClient,
    private val getTapAndPayFlow: GetTapAndPayFlow,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * The Google Pay button check starts as soon as the view model exists. initialize() is called
     * before it, and the check later copies the current view state as a CardControlsViewState.
     */
    init {
        initialize()
        viewModelScope.launch(dispatcher) {
            checkTokenAvailability()
        }
    }

    /**
     * awaitingTapAndPayResult always starts false; the other fields copy the input, with token
     * stored as marqetaToken and supportsGooglePay as isGooglePaySupported.
     */
    override fun createStateHolder(): StateHolder {
        // Input must be a CardControlsInput, or this cast throws.
        return with(input as CardControlsInput) {
            CardControlsStateHolder(
                cardAccount = cardAccount,
                marqetaToken = token,
                appInfo = appInfo,
                marqetaComponentTheme = marqetaComponentTheme,
                isGooglePaySupported = supportsGooglePay,
                awaitingTapAndPayResult = false,
                showGpayRow = showGpayRow,
                showGpayButton = showGpayButton,
            )
        }
    }

    /**
     * Derives the first view state from the holder: no loading overlay, the web view loader shown,
     * and the lock flag set from whether the active card is suspended. With no active or suspended
     * card, pinSet falls back to false and cardId is null.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = with(stateHolder as CardControlsStateHolder) {
        CardControlsViewState(
            marqetaComponentTheme = marqetaComponentTheme,
            appInfo = appInfo,
            programShortCode = cardAccount.programShortCode,
            showLoadingOverlay = false,
            authToken = marqetaToken,
            showGpayRow = showGpayRow,
            showGpayButton = showGpayButton,
            showWebViewLoader = true,
            isCardLocked = cardAccount.isActiveCardSuspended(),
            pinSet = cardAccount.findActiveOrSuspendedCard()?.pinSet ?: false,
            cardId = cardAccount.findActiveOrSuspendedCard()?.id,
            refreshWebView = false
        )
    }

    /**
     * Each call starts its own coroutine, so the handlers of two quick taps can interleave at
     * their suspension points.
     */
    fun handleAction(action: CardControlsIntent) {
        viewModelScope.launch(dispatcher) {
            launchAction(action)
        }
    }

    private suspend fun launchAction(action: CardControlsIntent) {
        // Intent types with no branch here fall to else and are ignored.
        when (action) {
            AddToGooglePayClick -> onAddToGooglePayClicked()
            ViewCardInWalletClick -> viewToken()
            ReorderCardClick -> reorderCard()
            BackClicked -> emitEvent(SendOutput(CardControlsOutput.CloseClicked))
            is HandleToggleCardLock -> toggleLock(action.isCardLocked, action.confirmLock)
            AtmLimitsClick -> emitEvent(NavigateToAtmLimits)
            // With no active or suspended card, the change-PIN tap emits nothing.
            ChangePinClicked -> holder().cardAccount.findActiveOrSuspendedCard()?.let { emitEvent(SendOutput(CardControlsOutput.SetPinClicked(it))) }
            else -> Unit
        }
    }

    suspend fun onAddToGooglePayClicked() {
        // The awaiting flag is set before the lock check, so it is true in both branches.
        updateStateHolder { (it as CardControlsStateHolder).copy(awaitingTapAndPayResult = true) }
        if (holder().cardAccount.isActiveCardSuspended()) {
            emitEvent(ShowCardLocked)
        } else {
            emitEvent(SendOutput(CardControlsOutput.AddToGooglePayClicked))
        }
    }

    // The "Add to Google Pay" button is only shown while no token exists for this device.
    suspend fun checkTokenAvailability() {
        try {
            val tokens = tapAndPayClient.listTokens().await()
            // A null list counts as empty. If listTokens fails, the exception is only logged and
            // showGpayButton keeps the value taken from the input.
            updateViewState { (it as CardControlsViewState).copy(showGpayButton = tokens.isNullOrEmpty()) }
        } catch (exception: Exception) {
            logDefault(logger, exception)
        }
    }

    /**
     * A suspended card stops at ShowCardLocked before any token lookup. Otherwise only the first
     * listed token is used, so with two tokens the second is never shown. No token and a thrown
     * exception both end in ShowViewTokenError, and the exception is also logged.
     */
    suspend fun viewToken() {
        updateStateHolder { (it as CardControlsStateHolder).copy(awaitingTapAndPayResult = true) }
        if (holder().cardAccount.isActiveCardSuspended()) {
            emitEvent(ShowCardLocked)
            return
        }
        try {
            val tokenInfo = tapAndPayClient.listTokens().await().firstOrNull()
            if (tokenInfo != null) {
                val request = ViewTokenRequest.Builder()
                    .setIssuerTokenId(tokenInfo.issuerTokenId)
                    .setTokenServiceProvider(tokenInfo.tokenServiceProvider)
                    .build()
                // The result arrives in the completion listener after this function has returned,
                // so a failed viewToken task goes to onViewTokenComplete, not to the catch below.
                tapAndPayClient.viewToken(request)
                    .addOnCompleteListener { onViewTokenComplete(it) }
                return
            }
            emitEvent(ShowViewTokenError)
        } catch (exception: Exception) {
            logDefault(logger, exception)
            emitEvent(ShowViewTokenError)
        }
    }

    private fun onViewTokenComplete(viewTokenTask: Task<PendingIntent>) {
        if (viewTokenTask.isSuccessful) {
            // From Android 14 the sender of a PendingIntent must opt in to let it start an
            // activity from the background, so the options bundle grants that. Older versions send
            // without options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val options = ActivityOptions.makeBasic()
                    .setPendingIntentBackgroundActivityStartMode(
                        ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                    )
                    .toBundle()
                viewTokenTask.result.send(options)
            } else {
                viewTokenTask.result.send()
            }
            // The listener is not a suspend context, so the outcome goes through handleAction,
            // which launches a new coroutine.
            handleAction(ViewTokenSucceeded)
            return
        }
        handleAction(ViewTokenFailed)
    }

    /**
     * The analytics event is tracked before any check, so a tap is counted even when nothing is
     * emitted.
     */
    suspend fun reorderCard() {
        analytics.trackEvent("wallet:cardControls|menu:reorderCard.tap")
        val cardAccount = holder().cardAccount
        // Without an active or suspended card, or without its id or last four, nothing is emitted
        // and the tap has no visible effect.
        val card = cardAccount.findActiveOrSuspendedCard() ?: return
        val cardId = card.id
        val cardLastFour = card.lastFour ?: return
        val flowType = TorteZoFlowType.ReorderCard(cardAccount.billingAddress, cardId, cardLastFour)
        emitEvent(SendOutput(CardControlsOutput.ReorderCardClicked(flowType)))
    }

    /**
     * With lock true and confirmed false, the call only emits ShowCardLockConfirmation and changes
     * nothing; with lock false, unlockCard runs at once whatever confirmed is. Without an active
     * or suspended card the call returns silently.
     */
    suspend fun toggleLock(lock: Boolean, confirmed: Boolean) {
        val cardId = holder().cardAccount
            .findActiveOrSuspendedCard()
            ?.id
            ?: return
        // Locking needs the user's confirmation first.
        if (lock && !confirmed) {
            emitEvent(ShowCardLockConfirmation)
            return
        }
        // The overlay stays on across the lock call and the refresh that follows it. Either
        // refreshCardAccount or a failure handler turns it off.
        setLoading(true)
        safeApiCall(
            request = {
                if (lock) {
                    walletAccountRepository.lockCard(cardId)
                } else {
                    walletAccountRepository.unlockCard(cardId)
                }
            },
            onSuccess = { refreshCardAccount() },
            onFailure = { error ->
                setLoading(false)
                emitEvent(ShowErrorDialog(error.dialogContent))
            },
        )
    }

    suspend fun refreshCardAccount() {
        // On success the holder is written before the view state and the overlay is cleared. Then
        // LockStatusUpdated goes to handleAction in a new coroutine and LockToggled is sent as
        // output. On failure only the overlay is cleared and an error dialog shown, so the holder
        // keeps the old card account.
        safeApiCall(
            request = { walletAccountRepository.getCardAccount() },
            onSuccess = { cardAccount ->
                updateStateHolder { (it as CardControlsStateHolder).copy(cardAccount = cardAccount) }
                updateViewState {
                    (it as CardControlsViewState).copy(
                        isCardLocked = cardAccount.isActiveCardSuspended(),
                        pinSet = cardAccount.findActiveOrSuspendedCard()?.pinSet ?: false
                    )
                }
                setLoading(false)
                handleAction(LockStatusUpdated)
                emitEvent(SendOutput(CardControlsOutput.LockToggled))
            },
            onFailure = { error ->
                setLoading(false)
                emitEvent(ShowErrorDialog(error.dialogContent))
            },
        )
    }

    private suspend fun setLoading(isLoading: Boolean) {
        updateViewState { (it as CardControlsViewState).copy(showLoadingOverlay = isLoading) }
    }

    /**
     * Every read of the holder goes through this cast, which throws if the base class holds
     * another holder type.
     */
    private suspend fun holder(): CardControlsStateHolder = getStateHolder() as CardControlsStateHolder

    /**
     * Runs [request]; a failure is handed to [onFailure] and a thrown exception becomes the
     * unknown error 905, the same as the other API calls of the app.
     */
    private suspend fun <T> safeApiCall(
        request: suspend () -> Either<T, ApiError>,
        onSuccess: suspend (T) -> Unit,
        onFailure: suspend (ApiError) -> Unit,
    ) {
        // Success carries the request's value and Failure an ApiError, and each result goes to
        // exactly one callback.
        when (val result = app.model.safeApiCall(request)) {
            is Either.Success -> onSuccess(result.value)
            is Either.Failure -> onFailure(result.value)
        }
    }

    /**
     * Lets code outside the instance reach the private onViewTokenComplete with an untyped task.
     * The cast is unchecked, so a task with another result type only fails when its result is sent
     * as a PendingIntent.
     */
    companion object {
        // The view-token task's listener as a static entry (R.CallbackDispatcher kind 14).
        @Suppress("UNCHECKED_CAST")
        fun launchPendingIntent(viewModel: CardControlsViewModel, task: Task<*>) =
            viewModel.onViewTokenComplete(task as Task<PendingIntent>)
    }
}
