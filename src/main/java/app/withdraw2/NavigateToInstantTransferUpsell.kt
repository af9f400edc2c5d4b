/*
 * Withdraw effect requesting the instant transfer upsell for one connection.
 */
package app.withdraw2

import com.alleria.models.api.plaid.PlaidConnection

data class NavigateToInstantTransferUpsell(
  val connection: PlaidConnection
) : WithdrawCoordinatorEffect
