/*
 * Carries the card account and the org auto-email flag as CardControlsData.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.CardAccount

public data class NavigateToDirectDeposit(
    val cardAccount: CardAccount,
    val orgHasAutoEmail: Boolean,
) : CardControlsData
