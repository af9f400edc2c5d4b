/*
 * Reducer that puts a card account into the coordinator state after overwriting its card's balance
 * and update time with the values from a balance check.
 */
package app.valsavex.navigation

import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import kotlin.Function1

class UpdateCardAccountWithBalanceCheck(private val account: EbtCardAccount, private val balanceCheck: BalanceCheckData) : Function1<ValsaVexCoordinatorStateHolder, ValsaVexCoordinatorStateHolder> {
    override fun invoke(holder: ValsaVexCoordinatorStateHolder): ValsaVexCoordinatorStateHolder {
        // Only balanceInCents and timeUpdated change; copy carries every other card field over.
        val card = account.card.copy(
            balanceInCents = balanceCheck.cashBalanceInCents,
            timeUpdated = balanceCheck.timeUpdated
        )

        val accountState = account.copy(card = card)

        // The holder passed in is not modified; a new holder comes back.
        return holder.copy(ebtCardAccount = accountState)
    }
}
