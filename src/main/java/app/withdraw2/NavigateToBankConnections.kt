/*
 * Withdraw effect requesting navigation to bank connections with a list.
 */
package app.withdraw2

import com.alleria.models.api.plaid.PlaidConnection

data class NavigateToBankConnections(
  val connections: List<PlaidConnection>
) : WithdrawCoordinatorEffect
