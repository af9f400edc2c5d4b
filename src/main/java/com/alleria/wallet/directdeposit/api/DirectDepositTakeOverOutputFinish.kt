package com.alleria.wallet.directdeposit.api

import kotlinx.parcelize.Parcelize
import surface.SurfaceTokens

@Parcelize
object `DirectDepositTakeOverOutput$Finish` : SurfaceTokens {
    /**
     * Equality checks the type, not the reference, so every instance of this class is equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `DirectDepositTakeOverOutput$Finish`

    /**
     * Fixed hash keeps equal instances hashing alike, as equals requires.
     */
    override fun hashCode(): Int = 938501750

    // Reports only the short case name
    override fun toString(): String = "Finish"
}
