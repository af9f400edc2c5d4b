package com.alleria.models.api.valsavex

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/** Reads an EbtCard in the order EbtCard.writeToParcel writes it. */
class EbtCardCreator : Parcelable.Creator<EbtCardAccount.EbtCard> {
    override fun createFromParcel(parcel: Parcel): EbtCardAccount.EbtCard {
        return EbtCardAccount.EbtCard(
            id = parcel.readString()!!,
            accountRef = parcel.readString()!!,
            state = parcel.readString(),
            status = parcel.readString()!!,
            // A 0 flag means no balance and no value follows.
            balanceInCents = if (parcel.readInt() == 0) null else parcel.readInt(),
            timeUpdated = parcel.readSerializable() as ZonedDateTime?,
            lastFour = parcel.readString()!!,
        )
    }

    override fun newArray(size: Int): Array<EbtCardAccount.EbtCard?> = arrayOfNulls(size)
}

/** Reads an EbtCardUsage: allocated, then used. */
class EbtCardUsageCreator : Parcelable.Creator<EbtCardAccount.EbtCardUsage> {
    override fun createFromParcel(parcel: Parcel): EbtCardAccount.EbtCardUsage {
        return EbtCardAccount.EbtCardUsage(
            allocated = parcel.readInt(),
            used = parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<EbtCardAccount.EbtCardUsage?> = arrayOfNulls(size)
}

/** Reads an EbtCardAccount: the card inline, the free-check flag, then both usages inline. */
class EbtCardAccountCreator : Parcelable.Creator<EbtCardAccount> {
    override fun createFromParcel(parcel: Parcel): EbtCardAccount {
        return EbtCardAccount(
            card = EbtCardCreator().createFromParcel(parcel),
            hasFreeBalanceCheck = parcel.readInt() != 0,
            transfersUsage = EbtCardUsageCreator().createFromParcel(parcel),
            balanceChecksUsage = EbtCardUsageCreator().createFromParcel(parcel),
        )
    }

    override fun newArray(size: Int): Array<EbtCardAccount?> = arrayOfNulls(size)
}
