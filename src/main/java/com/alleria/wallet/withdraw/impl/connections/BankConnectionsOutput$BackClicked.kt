package com.alleria.wallet.withdraw.impl.connections

import bankconnections.CardActionState
import kotlinx.parcelize.Parcelize

@Parcelize
object `BankConnectionsOutput$BackClicked` : CardActionState {
    /**
     * Equality is by type, so every instance compares equal and hashes alike.
     */
    override fun equals(other: Any?): Boolean = other is `BankConnectionsOutput$BackClicked`

    override fun hashCode(): Int = -963428720

    override fun toString(): String = "BackClicked"
}
