/*
 * View event carrying the Plaid connection whose row was clicked.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.plaid.PlaidConnection

internal data class HandleConnectionClick(val connection: PlaidConnection) : ConnectedAccountsViewEvent
