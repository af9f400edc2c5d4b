package com.alleria.monetaryinput.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import monetarypad.MonetaryInputPadOutput

@Parcelize
object `MonetaryInputPadOutput$ClosedFromError` : MonetaryInputPadOutput, Parcelable {
    /**
     * Equality is by type, not identity, and a fixed hash code keeps the equals and hashCode
     * contract.
     */
    override fun equals(other: Any?): Boolean = other === this || other is `MonetaryInputPadOutput$ClosedFromError`

    override fun hashCode(): Int = 987954844

    override fun toString(): String = "ClosedFromError"
}
