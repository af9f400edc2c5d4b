/*
 * Tells the takeover fragment to open the direct deposit form, carrying the card account and three
 * flags that DirectDepositTakeoverFragment forwards to the navigator.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import app.coordinator.ViewEffect
import com.alleria.models.api.wallet.CardAccount

internal data class NavigateToDirectDepositFormEffect(
  val cardAccount: CardAccount,
  val orgHasLogin: Boolean,
  val orgHasAutoEmail: Boolean,
  val onboardingIncludeDirectDepositSubmission: Boolean,
) : ViewEffect {

  override fun toString(): String =
    "NavigateToDirectDepositForm(cardAccount=$cardAccount, orgHasLogin=$orgHasLogin, " +
      "orgHasAutoEmail=$orgHasAutoEmail, " +
      "onboardingIncludeDirectDepositSubmission=$onboardingIncludeDirectDepositSubmission)"
}
