/*
 * Runs the flow that adds a card to Google Pay. When loading starts, it fetches the wallet account
 * and stores it in the state holder along with the wallet id and stable hardware id. It then asks
 * the screen to create a Google Pay wallet, resumes a yellow-path tokenization, or requests issuer
 * tokenization and emits a push tokenize request. The screen passes the Google Pay activity result
 * back through sendAction, which refreshes digital wallet tokens and exits. Every repository call
 * goes through withErrorReporting, and work runs on the injected dispatcher in viewModelScope.
 */
package com.alleria.wallet.googlepay.impl.addcard

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import config.BranchBuildConfig
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.google.android.gms.tapandpay.issuer.UserAddress
import app.coordinator.StateHolder
import app.coordinator.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.google.android.gms.tapandpay.TapAndPayClient as GooglePayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest as PushTokenizationRequest
import app.model.ApiError
import app.model.safeApiCall
import app.suspend.WalletAccountRepository
import app.ui3.ErrorReporter
import com.alleria.networking.api.models.Either
import app.wallet2.GetWalletIdAndStableHardwareId

/**
 * ViewModel backing add card to Google pay flow.
 */
class AddCardToGooglePayViewModel(
    private val tapAndPayClient: GooglePayClient,
    private val walletAccountRepository: WalletAccountRepository,
    private val branchBuildConfig: BranchBuildConfig,
    private val getWalletIdAndStableHardwareId: GetWalletIdAndStableHardwareId,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * initialize comes from the base class and runs during construction, after the constructor
     * properties have already been assigned.
     */
    init {
        @Suppress("LeakingThis")
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        // Input must be an AddCardToGooglePayInput, or this cast throws.
        val input = input as AddCardToGooglePayInput
        // The three trailing nulls leave the account and wallet identity unset until
        // performAddCard fills them in.
        return AddCardToGooglePayStateHolder(input.cardName, input.tokenIdInYellowPath, null, null, null)
    }

    /**
     * Only the start of loading triggers the add-card flow; the end of loading does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            sendAction(DetailType)
        }
    }

    /**
     * The cast throws if the holder has another type, and the view state is always DefaultUiState
     * whatever the holder contains.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as AddCardToGooglePayStateHolder
        return DefaultUiState
    }

    /**
     * Each action runs in its own coroutine on the injected dispatcher.
     */
    fun sendAction(action: AddCardAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                DetailType -> performAddCard()
                is ContinueFromAddGooglePayResult -> continueFromAddGooglePayResult(action)
                else -> Unit // Intentionally left blank.
            }
        }
    }

    suspend fun continueFromAddGooglePayResult(
        action: ContinueFromAddGooglePayResult
    ) {
        // Any result other than RESULT_OK, such as the user backing out, exits with Canceled and
        // skips the token refresh.
        if (action.resultCode != Activity.RESULT_OK) {
            emitEvent(ExitWithOutput(AddCardToGooglePayOutput.Canceled))
            return
        }
        val stateHolder = getStateHolder() as AddCardToGooglePayStateHolder
        // The refresh is skipped when either id is missing, for example if the account or hardware
        // id was never stored.
        val cardId = stateHolder.cardAccount?.findActiveOrSuspendedCard()?.id
        val deviceId = stateHolder.stableHardwareId
        // allow the request to fail silently (this is why the result isn't checked)
        if (cardId != null && deviceId != null) {
            // No handlers are given, so a failure is reported through withErrorReporting but does
            // not stop the exit below.
            withErrorReporting {
                walletAccountRepository.fetchDigitalWalletTokens(cardId, deviceId)
            }
        }
        // ... and continue to the post-add state
        emitEvent(ExitWithOutput(AddCardToGooglePayOutput.Finished(stateHolder.cardAccount)))
    }

    /**
     * Requests issuer tokenization for the active card and forwards the resulting
     * push tokenize request to Google Pay.
     */
    suspend fun resumeTokenization(cardName: String) {
        // Each early return below ends the method without emitting any event, so a missing
        // account, active card, hardware id or wallet id produces no dialog.
        val stateHolder = getStateHolder() as AddCardToGooglePayStateHolder
        val cardAccount = stateHolder.cardAccount ?: return
        val card = cardAccount.findActiveCard() ?: return
        val billingAddress = cardAccount.billingAddress
        val deviceId = stateHolder.stableHardwareId ?: return
        val activeWalletId = stateHolder.activeWalletId ?: return
        withErrorReporting(
            onSuccess = { response ->
                val activationCode = response.pushTokenizeRequestData?.opaquePaymentCard
                if (activationCode != null) {
                    // The name joins only the non-null parts with a space, so a first name "Ann"
                    // with a null last name gives "Ann"; the country is fixed to "USA".
                    val userAddress = UserAddress(
                        listOfNotNull(billingAddress.firstName, billingAddress.lastName).joinToString(" "),
                        billingAddress.addressLine1,
                        billingAddress.addressLine2,
                        null,
                        null,
                        null,
                        billingAddress.state,
                        billingAddress.city,
                        "USA",
                        billingAddress.zip,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                    // The issuer's opaque payment card string is sent as bytes, together with the
                    // active card's last four digits and the caller's card name.
                    val request = PushTokenizationRequest(
                        3,
                        3,
                        activationCode.toByteArray(),
                        card.lastFour,
                        cardName,
                        userAddress,
                        false,
                        IntArray(0),
                        null
                    )
                    // When the response has no opaque payment card, nothing is emitted and no
                    // error is shown.
                    emitEvent(PushTokenizeForwardedToGPay(request))
                }
            },
            onFailure = { error ->
                emitEvent(ShowErrorDialog(error.dialogContent))
            }
        ) {
            // The wallet id and hardware id come from the state stored by performAddCard, and the
            // app version comes from the build config.
            walletAccountRepository.issuerTokenize(
                cardId = card.id,
                deviceId = deviceId,
                appVersion = branchBuildConfig.version,
                walletId = activeWalletId
            )
        }
    }

    /**
     * Entry point of the flow, started by onLoadingChanged; it chains into resumeTokenization or
     * hands off to the screen through events.
     */
    suspend fun performAddCard() {
        withErrorReporting(
            onSuccess = { cardAccount ->
                updateStateHolder {
                    (it as AddCardToGooglePayStateHolder).copy(cardAccount = cardAccount)
                }
                if (cardAccount.findActiveCard() == null) {
                    // The account has already been stored at this point, even though the missing
                    // active card ends the flow with a generic error dialog.
                    emitEvent(ShowErrorDialog(DialogContent.Error()))
                } else {
                    // Both ids are stored before they are checked, so empty values are kept in the
                    // holder when the wallet-creation branch is taken.
                    val (walletId, stableHardwareId) = getWalletIdAndStableHardwareId
                        .fetchWalletIdentity()
                    updateStateHolder {
                        (it as AddCardToGooglePayStateHolder).copy(
                            activeWalletId = walletId,
                            stableHardwareId = stableHardwareId
                        )
                    }
                    // Read after both updates, so the holder reflects the fetched account and
                    // identity.
                    val stateHolder = getStateHolder() as AddCardToGooglePayStateHolder
                    // Without a wallet id or hardware id a Google Pay wallet has to be created first
                    if (walletId.isEmpty() || stableHardwareId.isEmpty()) {
                        emitEvent(TapAndPayCreateWallet(tapAndPayClient))
                    } else {
                        val tokenReferenceIdForYellowPath = stateHolder.tokenIdInYellowPath
                        // A token id supplied in the input selects the yellow path, which the
                        // screen resumes itself.
                        if (tokenReferenceIdForYellowPath != null) {
                            emitEvent(
                                ResumeTokenizationForYellowPath(
                                    tokenReferenceIdForYellowPath,
                                    stateHolder.cardName
                                )
                            )
                        } else {
                            // Called directly, so it runs in the same coroutine after this success
                            // handler's updates.
                            resumeTokenization(stateHolder.cardName)
                        }
                    }
                }
            },
            onFailure = { error ->
                emitEvent(ShowErrorDialog(error.dialogContent))
            }
        ) {
            walletAccountRepository.fetchWalletAccount()
        }
    }

    /**
     * Runs [request]; a failure (or a thrown exception, as error 905) is reported and handed to
     * [onFailure], a success to [onSuccess].
     */
    private suspend fun <T> withErrorReporting(
        onSuccess: suspend (T) -> Unit = {},
        onFailure: suspend (ApiError) -> Unit = {},
        request: suspend () -> Either<T, ApiError>,
    ) {
        when (val result = safeApiCall(request)) {
            is Either.Success -> onSuccess(result.value)
            is Either.Failure -> {
                // Failures are reported before onFailure runs, so calls that use the default no-op
                // handler are still reported.
                ErrorReporter.reportError(logger, result.value)
                onFailure(result.value)
            }
        }
    }
}
