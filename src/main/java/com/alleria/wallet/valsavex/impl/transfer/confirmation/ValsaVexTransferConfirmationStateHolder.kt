/*
 * Parcelable state of the transfer confirmation: card last four, amount in cents, correlation id
 * and an optional pending transfer, written to a Parcel and read back through OutputCreator(14).
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.wallet.valsavex.impl.landing.OutputCreator

data class ValsaVexTransferConfirmationStateHolder(
    val cardLastFour: String,
    val amountInCents: Int,
    val correlationId: String,
    val pendingTransfer: EbtTransferRequestData?,
) : StateHolder {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The CREATOR must read the fields in this same order, or every later value shifts.
        dest.writeString(cardLastFour)
        dest.writeInt(amountInCents)
        dest.writeString(correlationId)
        dest.writeParcelable(pendingTransfer, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValsaVexTransferConfirmationStateHolder> = OutputCreator(14)
    }
}
