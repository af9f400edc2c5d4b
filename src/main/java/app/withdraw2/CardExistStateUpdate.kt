/*
 * Returns a copy of a withdraw coordinator state holder whose card info is set to the captured
 * existing card.
 */
package app.withdraw2

import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder

class CardExistStateUpdate(
  val cardExist: TabaPayCardInfo.CardExist
) : (WithdrawCoordinatorStateHolder) -> WithdrawCoordinatorStateHolder {
  override fun invoke(holder: WithdrawCoordinatorStateHolder): WithdrawCoordinatorStateHolder {
    return holder.copy(cardInfo = cardExist)
  }
}
