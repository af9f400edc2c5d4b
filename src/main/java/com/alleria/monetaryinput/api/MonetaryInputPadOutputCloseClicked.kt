package com.alleria.monetaryinput.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import monetarypad.MonetaryInputPadOutput

@Parcelize
object `MonetaryInputPadOutput$CloseClicked` : MonetaryInputPadOutput, Parcelable {
    /**
     * Any instance of this type counts as equal, so the hash below is constant.
     */
    override fun equals(other: Any?): Boolean = other === this || other is `MonetaryInputPadOutput$CloseClicked`

    override fun hashCode(): Int = -2006613723

    override fun toString(): String = "CloseClicked"
}
