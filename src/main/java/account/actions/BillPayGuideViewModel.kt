/*
 * Drives the bill pay guide screen. It builds a state holder from the navigation input and an
 * initial view state from that holder. Button actions and posted page messages then update that
 * state or emit copy events, each inside a coroutine on the injected dispatcher. The account
 * number button first asks for the passcode. Once the passcode verifies, the button changes state,
 * and later clicks copy the formatted ACH account number.
 */
package account.actions

import app.analytics2.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import billpay.BillPayGuideAction
import kotlinx.coroutines.launch
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.passcode.flow.PasscodeVerificationHandler
import app.passcode.flow.verifyPasscode
import app.logging.logDefault
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideInput
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideStateHolder
import org.json.JSONException
import org.json.JSONObject
import account.model.AccountNumberButtonState
import kotlinx.coroutines.CoroutineDispatcher as r_2

class BillPayGuideViewModel(
    passcodeVerificationHandler: PasscodeVerificationHandler,
    eventTracker: EventTracker,
    private val scope: r_2,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle), PasscodeVerificationHandler by passcodeVerificationHandler {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        // The cast throws ClassCastException if the navigation input is any other type.
        val billPayGuideInput = input as BillPayGuideInput
        val cardAccount = billPayGuideInput.cardAccount
        val appInfo = billPayGuideInput.appInfo
        val marqetaComponentTheme = billPayGuideInput.marqetaComponentTheme
        val authToken = billPayGuideInput.authToken
        return BillPayGuideStateHolder(
            appInfo = appInfo,
            cardAccount = cardAccount,
            authToken = authToken,
            marqetaComponentTheme = marqetaComponentTheme
        )
    }

    override fun createViewState(holder: StateHolder): ViewState {
        holder as BillPayGuideStateHolder
        // Destructuring is positional, so the holder's component order must match card account,
        // app info, theme, token.
        val (cardAccount, appInfo, marqetaComponentTheme, authToken) = holder
        // The screen starts with the account number hidden (VIEW) and the debit card area loading
        // until the page reports a body resize.
        return BillPayGuideViewState(
            cardAccount = cardAccount,
            appInfo = appInfo,
            marqetaComponentTheme = marqetaComponentTheme,
            programShortCode = cardAccount.programShortCode,
            accountNumberButtonState = AccountNumberButtonState.VIEW,
            token = authToken,
            isDebitCardLoading = true
        )
    }

    /** A row's button of the screen. */
    internal fun handleAction(action: BillPayGuideAction) {
        // The account number click goes through handle, while the routing number click launches
        // its coroutine directly.
        when (action) {
            is BillPayGuideAction.AccountNumberButtonClicked ->
                handle(HandleAccountNumberClick(action.viewState.accountNumberButtonState))
            BillPayGuideAction.RoutingNumberButtonClicked -> viewModelScope.launch(scope) { onTokenRequested() }
        }
    }

    /** The account number button, or a message the page's script posted; each runs on [scope]. */
    fun handle(action: CoreButtonUpdater) {
        // The launched coroutine is tied to viewModelScope, so it is cancelled when the view model
        // is cleared.
        viewModelScope.launch(scope) {
            when (action) {
                is HandleAccountNumberClick -> onPayClicked(action)
                is HandlePostMessage -> onIframeMessage(action.eventJson)
            }
        }
    }

    private suspend fun onPayClicked(action: HandleAccountNumberClick) {
        if (action.buttonState == AccountNumberButtonState.VIEW) {
            // The account number is shown only after the passcode verifies.
            verifyPasscode(onVerify = {
                updateViewState { state ->
                    (state as BillPayGuideViewState).copy(
                        accountNumberButtonState = AccountNumberButtonState.values()
                            .first { it != AccountNumberButtonState.VIEW }
                    )
                }
            })
        } else {
            val stateHolder = getStateHolder() as BillPayGuideStateHolder
            val cardAchAccount = stateHolder.cardAccount
            // With no ACH account, no copy event is emitted.
            val achAccount = cardAchAccount.ach ?: return
            val accountNumber = achAccount.formattedAccountNumber
            emitEvent(CopyAccountNumber(accountNumber))
        }
    }

    private suspend fun onIframeMessage(it: String) {
        // Malformed JSON or a missing eventName throws JSONException, which is logged and dropped.
        // Event names other than iframeBodyResize are ignored.
        try {
            val jsonObj = JSONObject(it)
            val resultEventName = jsonObj.getString("eventName")

            when (resultEventName) {
                "iframeBodyResize" -> {
                    updateViewState { (it as BillPayGuideViewState).copy(isDebitCardLoading = false) }
                }
            }
        } catch (e: JSONException) {
            logger.logDefault(e)
        }
    }

    private suspend fun onTokenRequested() {
        val stateHolder = getStateHolder() as BillPayGuideStateHolder
        val cardAchAccount = stateHolder.cardAccount
        val achAccount = cardAchAccount.ach ?: return
        // A null routing number returns without emitting anything.
        val accountNumber = achAccount.routingNumber ?: return
        emitEvent(CopyRoutingNumber(accountNumber))
    }
}
