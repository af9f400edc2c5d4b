/*
 * Contract event to show the direct deposit takeover for a card account.
 */
package app.cardactivation

import com.alleria.models.api.wallet.CardAccount

internal data class NavigateToDirectDepositTakeover(
  val cardAccount: CardAccount,
) : CardActivationContract
