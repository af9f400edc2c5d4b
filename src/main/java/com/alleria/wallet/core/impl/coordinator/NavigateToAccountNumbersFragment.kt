/*
 * Card-controls data pairing the card account's ACH details with its bank partner.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner

data class NavigateToAccountNumbersFragment(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner
) : CardControlsData
