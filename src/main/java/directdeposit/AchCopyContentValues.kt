/*
 * Immutable value holder for the ACH copy screen: account and routing numbers, instruction text,
 * primary button string resource, button state and display flags, and bank partner.
 */
package directdeposit

import account.model.AccountNumberButtonState
import androidx.annotation.StringRes
import app.messaging.TextSource
import com.alleria.models.api.wallet.BankPartner

data class AchCopyContentValues(
    val accountNumberValue: String,
    val routingNumberValue: String,
    val instructionsStringOrResValue: TextSource,
    @StringRes val primaryButtonResId: Int,
    val accountButtonState: AccountNumberButtonState,
    val showSecondaryButton: Boolean,
    val overrideButtonTextCase: Boolean,
    val bankPartner: BankPartner
)
