/*
 * Effect that opens Plaid; NavigateToPlaid() with both defaults carries no connection and no
 * PlaidUpdate.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.plaid.FenreRelMode as PlaidUpdate
import com.alleria.models.api.plaid.PlaidConnection

internal data class NavigateToPlaid(
    val connection: PlaidConnection? = null,
    val update: PlaidUpdate? = null
) : ConnectedAccountsEffect
