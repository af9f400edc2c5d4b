package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.TabaPayCardInfo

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
        // The stored list is what He.c_2.a returns for connectedAccounts.
        val list = He.c_2.a(connectedAccounts)
        var integer: Int? = null
        val tabaPayCardName = cardExist?.cardName
        val tabaPayCardMask = cardExist?.cardMask
        // The card image stays null when cardExist or its cardName is null. Name and mask are
        // copied even if only one is present.
        if (cardExist != null) {
            val cardName = cardExist.cardName
            if (cardName != null) {
                integer = C5.c_2.e(cardName, false)
            }
        }
        // ebtAccount is stored as given, so a null argument clears any previous EBT account.
        return holder.copy(
            connectedAccounts = list,
            tabaPayCardName = tabaPayCardName,
            tabaPayCardMask = tabaPayCardMask,
            tabapayCardImage = integer,
            ebtAccount = ebtAccount,
        )
    }
}
