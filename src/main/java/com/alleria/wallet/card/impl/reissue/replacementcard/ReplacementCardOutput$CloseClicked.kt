package com.alleria.wallet.card.impl.reissue.replacementcard

import kotlinx.parcelize.Parcelize
import replacement.ReplacementCardOutput

@Parcelize
object `ReplacementCardOutput$CloseClicked` : ReplacementCardOutput {
    /**
     * Equality goes by type, not identity, so an instance restored from a parcel still matches.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `ReplacementCardOutput$CloseClicked`

    override fun hashCode(): Int = 2066521303

    override fun toString(): String = "CloseClicked"
}
