package com.alleria.account.connectedaccounts.impl.connectedaccounts

/**
 * Effect wrapping a ConnectedAccountsUiState to be passed out of this screen.
 */
internal data class SendOutput(val output: ConnectedAccountsUiState) : ConnectedAccountsEffect
