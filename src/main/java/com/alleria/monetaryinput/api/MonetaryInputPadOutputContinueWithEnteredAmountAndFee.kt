package com.alleria.monetaryinput.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import monetarypad.MonetaryInputPadOutput

/**
 * enteredAmount is a Double, while the fee is a whole number of cents and may be null.
 */
@Parcelize
data class `MonetaryInputPadOutput$ContinueWithEnteredAmountAndFee`(
    val enteredAmount: Double,
    val feeInCents: Int?,
) :
    MonetaryInputPadOutput, Parcelable {
    // Reports the short subtype name.
    override fun toString(): String =
        "ContinueWithEnteredAmountAndFee(enteredAmount=$enteredAmount, feeInCents=$feeInCents)"
}
