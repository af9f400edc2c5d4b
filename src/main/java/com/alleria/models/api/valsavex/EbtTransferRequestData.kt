/*
 * Holds one EBT transfer request as Parcelable data. It maps the raw state and status strings to
 * an EbtTransferStatus through transferStatus. toString, hashCode and writeToParcel all put
 * correlationId before amountInCents, which differs from the constructor order. A reader of the
 * Parcel must follow the written order and not the declared order.
 */
package com.alleria.models.api.valsavex

import android.os.Parcel
import android.os.Parcelable
import app.ebt.session.EbtTransferStatus

data class EbtTransferRequestData(
    val id: String,
    val amountInCents: Int,
    val correlationId: String,
    val paymentRef: String,
    val status: String,
    val state: String,
): Parcelable {
    val transferStatus: EbtTransferStatus
        get() = when {
            state == "DEPOSIT_INITIATED" -> EbtTransferStatus.INITIATED
            status == "PENDING" -> EbtTransferStatus.PENDING
            status == "FAILED" -> EbtTransferStatus.FAILED
            else -> EbtTransferStatus.SUCCESS
        }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EbtTransferRequestData> = EbtTransferRequestDataCreator()
    }

    // toString and hashCode list correlationId before amountInCents.
    override fun toString(): String =
        "EbtTransferRequestData(id=$id, correlationId=$correlationId, amountInCents=$amountInCents, " +
            "paymentRef=$paymentRef, status=$status, state=$state)"

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold over all six fields. Every field that the generated
        // equals compares is included, so equal objects still hash alike.
        var result = id.hashCode()
        result = 31 * result + correlationId.hashCode()
        result = 31 * result + amountInCents.hashCode()
        result = 31 * result + paymentRef.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // The Parcel order here is id, correlationId, amountInCents, then the remaining
            // fields, not the order of the constructor.
            writeString(correlationId)
            writeInt(amountInCents)
            writeString(paymentRef)
            writeString(status)
            writeString(state)
        }
    }
}
