package com.alleria.account.connectedaccounts.impl.connectedaccounts

/** Actions the connected accounts view model handles. */
interface ConnectedAccountsViewEvent
