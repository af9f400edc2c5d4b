package com.alleria.account.connectedaccounts.impl.disconnectaccount

/** Hands [output] to the dialog's caller. */
data class OutputEffect(val output: DisconnectAccountOutput) : DisconnectAccountEffect
