package accountnumbers

import app.coordinator.ViewEffect
import com.alleria.models.api.wallet.BankPartner

/** The one-off things the account and routing numbers screen asks its fragment to do. */
sealed interface AccountNumbersEffect : ViewEffect

/** Leave the screen (the close button). */
data object CloseEffect : AccountNumbersEffect

/** Copy the full account number. */
data class CopyAccountNumbersEffect(val accountNumber: String) : AccountNumbersEffect

/** Copy the routing number. */
data class CopyRoutingNumbersEffect(val routingNumber: String) : AccountNumbersEffect

/** Copy the name of the bank that holds the account. */
data class CopyBankNameEffect(val bank: BankPartner) : AccountNumbersEffect

/** Copy the address of the bank that holds the account. */
data class CopyBankAddressEffect(val bank: BankPartner) : AccountNumbersEffect
