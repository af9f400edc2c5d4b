/*
 * Builds an AccountNumbersStateHolder from the screen's input, derives AccountNumbersViewState
 * from that holder, and turns each AccountNumbersAction into either an emitted effect or a change
 * of the show/hide button. The holder is the one source of truth. setButtonState writes the holder
 * first and then rebuilds the view state from it, so the screen and the holder agree. Revealing
 * the number goes through handleResults from the delegated PasscodeResultHandler, while masking it
 * again needs no check.
 */
package accountnumbers

import account.model.AccountNumberButtonState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.passcode.flow.PasscodeResultHandler
import app.passcode.flow.PasscodeVerificationHandler
import com.alleria.models.api.wallet.Ach
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The account and routing numbers screen's view model. The numbers and the bank come with the
 * screen's input; the full account number is shown only after a passcode (or biometrics) check.
 */
class ViewModelStateHandler(
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle),
    PasscodeVerificationHandler by PasscodeResultHandler() {

    init {
        initialize()
    }

    /** The screen's view state, as the fragment collects it. */
    val state: StateFlow<ViewState>
        get() = viewState

    override fun createStateHolder(): StateHolder {
        // The cast throws ClassCastException if the screen was opened with any input other than
        // AccountNumbersInput.
        val accountNumbersInput = input as AccountNumbersInput
        // Starting at SHOW means the first view state shows the masked number.
        return AccountNumbersStateHolder(
            cardAccountAch = accountNumbersInput.ach,
            bankPartner = accountNumbersInput.bankPartner,
            accountNumberButtonState = AccountNumberButtonState.SHOW,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        // This unchecked cast makes the holder's fields readable below, and it throws if another
        // StateHolder type is passed in.
        stateHolder as AccountNumbersStateHolder
        return AccountNumbersViewState(
            accountNumber = displayedAccountNumber(stateHolder.cardAccountAch, stateHolder.accountNumberButtonState),
            routingNumber = stateHolder.cardAccountAch.formattedRoutingNumber,
            bankPartner = stateHolder.bankPartner,
            accountNumberButtonState = stateHolder.accountNumberButtonState,
        )
    }

    fun handleAction(action: AccountNumbersAction) {
        viewModelScope.launch {
            // The holder is read once per action, so the copy effects below use this snapshot of
            // the ach and bank.
            val holder = getStateHolder() as AccountNumbersStateHolder
            when (action) {
                AccountNumbersAction.CloseClicked -> emitEvent(CloseEffect)
                // HIDE means the number is already revealed, so tapping masks it at once; SHOW
                // first has to pass the passcode check.
                AccountNumbersAction.AccountNumberButtonClicked -> when (holder.accountNumberButtonState) {
                    AccountNumberButtonState.HIDE -> setButtonState(AccountNumberButtonState.SHOW)
                    // Only a confirmed passcode reveals the number; a failed or cancelled check
                    // changes nothing.
                    else -> handleResults(
                        onSuccess = { _ -> setButtonState(AccountNumberButtonState.HIDE) },
                        onFailure = {},
                    )
                }
                // The raw accountNumber is copied, not the formatted or masked text on screen, and
                // this works in either button state.
                AccountNumbersAction.CopyAccountNumberClicked ->
                    emitEvent(CopyAccountNumbersEffect(holder.cardAccountAch.accountNumber))
                AccountNumbersAction.CopyRoutingNumberClicked ->
                    emitEvent(CopyRoutingNumbersEffect(holder.cardAccountAch.routingNumber))
                AccountNumbersAction.CopyBankNameClicked -> emitEvent(CopyBankNameEffect(holder.bankPartner))
                AccountNumbersAction.CopyBankAddressClicked -> emitEvent(CopyBankAddressEffect(holder.bankPartner))
            }
        }
    }

    private suspend fun setButtonState(buttonState: AccountNumberButtonState) {
        updateStateHolder { (it as AccountNumbersStateHolder).copy(accountNumberButtonState = buttonState) }
        // The holder is read again after the update so the rebuilt view state sees the new button
        // state; the snapshot taken in handleAction would still hold the old one.
        val holder = getStateHolder() as AccountNumbersStateHolder
        updateViewState { createViewState(holder) }
    }

    /** HIDE means the number is revealed (the button hides it); otherwise only the last four digits. */
    private fun displayedAccountNumber(ach: Ach, buttonState: AccountNumberButtonState): String =
        if (buttonState == AccountNumberButtonState.HIDE) {
            // When revealed, the formatted number is shown. When masked, dashes are stripped
            // before the last four are taken, so "1234-5678-9012" becomes four bullets, a space
            // and 9012; with fewer than four digits, takeLast keeps them all.
            ach.formattedAccountNumber
        } else {
            "\u2022\u2022\u2022\u2022 " + ach.accountNumber.replace("-", "").takeLast(4)
        }
}
