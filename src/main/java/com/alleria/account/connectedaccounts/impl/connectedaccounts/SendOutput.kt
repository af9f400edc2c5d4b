package com.alleria.account.connectedaccounts.impl.connectedaccounts

/**
 * Effect wrapping a ConnectedAccountsOutput to be passed out of this screen.
 */
internal data class SendOutput(val output: ConnectedAccountsOutput) : ConnectedAccountsEffect
