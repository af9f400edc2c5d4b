package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.coordinator.StateHolder
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.valsavex.EbtCardAccount
import kotlinx.parcelize.Parcelize

/**
 * What the connected accounts screen has loaded: the Plaid bank connections, the TabaPay debit card
 * (only an existing one) and the EBT card account, plus whether EBT is on and was opened or
 * refreshed on this screen.
 */
@Parcelize
data class ConnectedAccountsStateHolder(
    val isValsaVexEnabled: Boolean,
    val plaidAccounts: List<PlaidConnection> = emptyList(),
    val tabaPayCard: TabaPayCardInfo.CardExist? = null,
    val ebtCardAccount: EbtCardAccount? = null,
    val isValsaVexOpened: Boolean = false,
    val isValsaVexRefreshed: Boolean = false,
) : StateHolder
