package com.alleria.wallet.managefunds.api.accountnumbers

import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize

/** The account and routing numbers to show, and the bank that holds the account. */
@Parcelize
data class AccountNumbersInput(
    val ach: Ach,
    val bankPartner: BankPartner,
) : ScreenInput
