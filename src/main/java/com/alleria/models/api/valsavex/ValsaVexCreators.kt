package com.alleria.models.api.valsavex

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/*
 * The CREATORs of the ValsaVex (EBT) models, each reading what its type's writeToParcel writes
 * (in place of the shared com.google.android.material.timepicker.l kinds 22-24).
 */

/** Reads a BalanceCheckData: account ref, card id, cash balance, then the update time. */
class BalanceCheckDataCreator : Parcelable.Creator<BalanceCheckData> {
    override fun createFromParcel(parcel: Parcel): BalanceCheckData {
        return BalanceCheckData(
            accountRef = parcel.readString()!!,
            cardId = parcel.readString()!!,
            cashBalanceInCents = parcel.readInt(),
            timeUpdated = parcel.readSerializable() as ZonedDateTime,
        )
    }

    override fun newArray(size: Int): Array<BalanceCheckData?> = arrayOfNulls(size)
}

/** Reads a ValsaVexCard; each nullable number comes after a 1/0 flag. */
class ValsaVexCardCreator : Parcelable.Creator<ValsaVexCard> {
    override fun createFromParcel(parcel: Parcel): ValsaVexCard {
        return ValsaVexCard(
            cardName = parcel.readString()!!,
            issuedState = parcel.readString()!!,
            lastFour = parcel.readString()!!,
            balanceInCents = if (parcel.readInt() == 0) null else parcel.readInt(),
            balanceLastUpdateTime = if (parcel.readInt() == 0) null else parcel.readLong(),
            completedTransfers = parcel.readInt(),
            allowedTransfers = parcel.readInt(),
            completedBalanceChecks = parcel.readInt(),
            allowedBalanceChecks = parcel.readInt(),
            pendingTransferAmountInCents = if (parcel.readInt() == 0) null else parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<ValsaVexCard?> = arrayOfNulls(size)
}

/** Reads an EbtTransferRequestData: the correlation id is written before the amount. */
class EbtTransferRequestDataCreator : Parcelable.Creator<EbtTransferRequestData> {
    override fun createFromParcel(parcel: Parcel): EbtTransferRequestData {
        val id = parcel.readString()!!
        val correlationId = parcel.readString()!!
        val amountInCents = parcel.readInt()
        return EbtTransferRequestData(
            id = id,
            amountInCents = amountInCents,
            correlationId = correlationId,
            paymentRef = parcel.readString()!!,
            status = parcel.readString()!!,
            state = parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<EbtTransferRequestData?> = arrayOfNulls(size)
}
