/*
 * Holds the account tier and restriction flag that start employer selection.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import account.model.CardTier

data class Initialize(
    val walletAccountType: CardTier,
    val isRestricted: Boolean,
)
