package com.alleria.wallet.withdraw.impl.connections

import bankconnections.CardActionState
import kotlinx.parcelize.Parcelize

@Parcelize
object `BankConnectionsOutput$CloseClicked` : CardActionState {
    /**
     * Equality is by type, so every instance compares equal and hashes alike.
     */
    override fun equals(other: Any?): Boolean = other is `BankConnectionsOutput$CloseClicked`

    override fun hashCode(): Int = -412700737

    override fun toString(): String = "CloseClicked"
}
