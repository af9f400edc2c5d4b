package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidConnection
import app.util.cardBrandIconRes

/**
 * Updates the state holder with the connected accounts, the TabaPay card details
 * (name, mask and the image looked up from the name) and the EBT account.
 */
class ConnectedAccountsCardUpdate(
    private val connectedAccounts: List<*>,
    private val cardExist: TabaPayCardInfo.CardExist?,
    private val ebtAccount: EbtCardAccount?,
) : (ConnectedAccountsStateHolder) -> ConnectedAccountsStateHolder {

    override fun invoke(holder: ConnectedAccountsStateHolder): ConnectedAccountsStateHolder {
        // The stored list is the Plaid connections among connectedAccounts.
        val list = connectedAccounts.filterIsInstance<PlaidConnection>()
        var integer: Int? = null
        val tabaPayCardName = cardExist?.cardNetwork
        val tabaPayCardMask = cardExist?.cardMask
        // The card image stays null when cardExist or its cardName is null. Name and mask are
        // copied even if only one is present.
        if (cardExist != null) {
            val cardName = cardExist.cardNetwork
            if (cardName != null) {
                integer = cardName.cardBrandIconRes(false)
            }
        }
        // ebtAccount is stored as given, so a null argument clears any previous EBT account. The
        // holder keeps the card itself; its name, mask and image are read from it when shown.
        return holder.copy(
            plaidAccounts = list,
            tabaPayCard = cardExist,
            ebtCardAccount = ebtAccount,
        )
    }
}
