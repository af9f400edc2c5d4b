package com.alleria.wallet.card.impl.reissue.replacementcard

import kotlinx.parcelize.Parcelize
import replacement.ReplacementCardOutput

@Parcelize
object `ReplacementCardOutput$ContinueWithCardOrder` : ReplacementCardOutput {
    /**
     * Equality goes by type, not identity, so an instance restored from a parcel still equals this
     * one.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `ReplacementCardOutput$ContinueWithCardOrder`

    override fun hashCode(): Int = 1797162441

    override fun toString(): String = "ContinueWithCardOrder"
}
