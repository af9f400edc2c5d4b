package com.alleria.account.connectedaccounts.impl.disconnectaccount

/** Opens contact support from the disconnect dialog. */
data object NavigateToContactSupport : DisconnectAccountEffect
