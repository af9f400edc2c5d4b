/*
 * Copies a card account into one of several state holders, chosen by an integer kind, and returns
 * the updated copy. Kinds 0 to 3 store the whole account. Kind 4 and any other value store only
 * whether it is a business account.
 */
package com.alleria.account.core.impl.main

import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorStateHolder
import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.models.api.wallet.CardAccount
import com.alleria.wallet.card.impl.cardcontrols.CardControlsStateHolder
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayStateHolder

internal class StateHolderUpdater(
    private val account: CardAccount,
    private val kind: Int,
) : (Any) -> Any {
    /**
     * The holder must match the type for its kind, or the cast throws ClassCastException. For
     * example, kind 2 needs a CardControlsStateHolder.
     */
    override fun invoke(holder: Any): Any =
        when (kind) {
            0 -> (holder as AccountMainStateHolder).copy(cardAccount = account)
            1 -> (holder as EwaMainStateHolder).copy(cardAccount = account)
            2 -> (holder as CardControlsStateHolder).copy(cardAccount = account)
            3 -> (holder as AddCardToGooglePayStateHolder).copy(cardAccount = account)
            4 ->
                (holder as AccountTypeUpgradeCoordinatorStateHolder).copy(
                    isBusinessAccount = account.isBusinessAccount(),
                )
            else ->
                (holder as StatementWebViewStateHolder).copy(
                    isBusiness = account.isBusinessAccount()
                )
        }
}
