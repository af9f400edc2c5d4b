/*
 * Returns a copy of a withdraw coordinator state holder whose ACH Plaid connections are replaced
 * by the captured list.
 */
package app.withdraw2

import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder

class ConnectionsStateUpdate(
  val connections: List<PlaidConnection>
) : (WithdrawCoordinatorStateHolder) -> WithdrawCoordinatorStateHolder {
  override fun invoke(holder: WithdrawCoordinatorStateHolder): WithdrawCoordinatorStateHolder {
    return holder.copy(achPlaidConnections = connections)
  }
}
