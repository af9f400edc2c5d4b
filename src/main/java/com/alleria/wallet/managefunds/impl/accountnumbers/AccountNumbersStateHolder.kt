/*
 * Parcelable state for the account numbers screen, holding the card's ACH details, the bank
 * partner and the account-number button state.
 */
package com.alleria.wallet.managefunds.impl.accountnumbers

import account.model.AccountNumberButtonState
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize
import app.coordinator.StateHolder

@Parcelize
data class AccountNumbersStateHolder(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner,
    val accountNumberButtonState: AccountNumberButtonState
) : StateHolder
