package com.alleria.monetaryinput.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import monetarypad.MonetaryInputPadOutput

@Parcelize
object `MonetaryInputPadOutput$BackClicked` : MonetaryInputPadOutput, Parcelable {
    /**
     * Every instance of this type is equal, and the fixed hash keeps hashCode consistent with
     * that.
     */
    override fun equals(other: Any?): Boolean = other === this || other is `MonetaryInputPadOutput$BackClicked`

    override fun hashCode(): Int = 1063364714

    override fun toString(): String = "BackClicked"
}
