package app.cardactivation

import com.alleria.models.api.wallet.CardAccount

/**
 * Navigation to the card account details of the account set PIN returned.
 */
internal data class NavigateToCardAccountDetails(
  val cardAccount: CardAccount,
) : CardActivationContract
