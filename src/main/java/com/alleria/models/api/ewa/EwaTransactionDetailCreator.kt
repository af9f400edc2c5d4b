package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/** Reads an EwaTransaction.Detail in the order Detail.writeToParcel writes it: message, status name, date. */
class EwaTransactionDetailCreator : Parcelable.Creator<EwaTransaction.Detail> {
    override fun createFromParcel(parcel: Parcel): EwaTransaction.Detail {
        return EwaTransaction.Detail(
            parcel.readString()!!,
            TransactionDetailStatus.valueOf(parcel.readString()!!),
            parcel.readSerializable() as ZonedDateTime?
        )
    }

    override fun newArray(size: Int): Array<EwaTransaction.Detail?> {
        return arrayOfNulls(size)
    }
}
