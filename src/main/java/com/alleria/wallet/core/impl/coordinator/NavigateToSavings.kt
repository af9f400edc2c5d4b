/*
 * Card controls data holding a CardAccount and the forAutoContributionDeepLink flag.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.CardAccount

internal data class NavigateToSavings(
    val cardAccount: CardAccount,
    val forAutoContributionDeepLink: Boolean,
) : CardControlsData
