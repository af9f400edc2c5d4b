/*
 * Pairs the bank and card transfer details and looks either one up by TransferType. Parceling
 * stores the two TransferTypeInfo records back to back, bank first. formatSpeed builds on
 * getTransferTypeInfo to give a short speed text, so a speed of "Within 30 minutes" becomes "30
 * minutes".
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import kotlin.NoWhenBranchMatchedException
import java.util.Locale

data class TransferTypes(
    val disburseBankTransferInfo: TransferTypeInfo,
    val disburseCardTransferInfo: TransferTypeInfo
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferTypes> =
            object : Parcelable.Creator<TransferTypes> {
                override fun createFromParcel(parcel: Parcel) =
                    TransferTypes(
                        TransferTypeInfo.CREATOR.createFromParcel(parcel),
                        TransferTypeInfo.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int) = arrayOfNulls<TransferTypes>(size)
            }
    }

    // Первая константа TransferType — перевод на банковский счёт, вторая — на карту.
    fun getTransferTypeInfo(transferType: TransferType): TransferTypeInfo =
        when (transferType.ordinal) {
            // The match is on ordinal, so reordering TransferType's constants changes which record
            // comes back, and any ordinal past 1 throws NoWhenBranchMatchedException.
            0 -> disburseBankTransferInfo
            1 -> disburseCardTransferInfo
            else -> throw NoWhenBranchMatchedException()
        }

    // Срок перевода в нижнем регистре без начального «within».
    fun formatSpeed(transferType: TransferType): String =
        getTransferTypeInfo(transferType).speed.lowercase(Locale.US).removePrefix("within").trim()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // вложенный `Parcelable` пишется через его собственный writeToParcel.
        disburseBankTransferInfo.writeToParcel(dest, flags)
        disburseCardTransferInfo.writeToParcel(dest, flags)
    }
}
