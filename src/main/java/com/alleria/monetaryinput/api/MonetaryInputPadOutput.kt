/*
 * Lists what the monetary input pad can return to its caller. Three stateless objects cover the
 * ways out that carry no amount, and one data class carries the amount. Every subtype is
 * @Parcelize and a ViewStateParcelable, so it can be placed in the result bundle.
 */
package com.alleria.monetaryinput.api

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * What the monetary input pad hands back: back, close, closed after an error, or continue with
 * the entered amount and fee.
 */
sealed interface MonetaryInputPadOutput : ViewStateParcelable {
    @Parcelize
    object BackClicked : MonetaryInputPadOutput, Parcelable {
        /**
         * Any BackClicked counts as equal, not just this instance, and the fixed hashCode keeps
         * hashing consistent with that; CloseClicked and ClosedFromError follow the same pattern.
         */
        override fun equals(other: Any?): Boolean = other === this || other is BackClicked

        override fun hashCode(): Int = 1063364714

        override fun toString(): String = "BackClicked"
    }

    @Parcelize
    object CloseClicked : MonetaryInputPadOutput, Parcelable {
        override fun equals(other: Any?): Boolean = other === this || other is CloseClicked

        override fun hashCode(): Int = -2006613723

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    object ClosedFromError : MonetaryInputPadOutput, Parcelable {
        override fun equals(other: Any?): Boolean = other === this || other is ClosedFromError

        override fun hashCode(): Int = 987954844

        override fun toString(): String = "ClosedFromError"
    }

    /**
     * feeInCents may be null, so a continue can arrive without any fee; equality and hashCode come
     * from the data class over both fields.
     */
    @Parcelize
    data class ContinueWithEnteredAmountAndFee(
        val enteredAmount: Double,
        val feeInCents: Int?,
    ) :
        MonetaryInputPadOutput, Parcelable {
        // Reports the short subtype name.
        override fun toString(): String =
            "ContinueWithEnteredAmountAndFee(enteredAmount=$enteredAmount, feeInCents=$feeInCents)"
    }
}
