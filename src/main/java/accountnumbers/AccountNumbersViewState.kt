package accountnumbers

import account.model.AccountNumberButtonState
import app.coordinator.ViewState
import com.alleria.models.api.wallet.BankPartner

/**
 * What the account and routing numbers screen shows: the account number (masked to its last four
 * digits until revealed), the routing number, the bank, and the state of the show/hide button.
 */
data class AccountNumbersViewState(
    val accountNumber: String,
    val routingNumber: String,
    val bankPartner: BankPartner,
    val accountNumberButtonState: AccountNumberButtonState,
) : ViewState
