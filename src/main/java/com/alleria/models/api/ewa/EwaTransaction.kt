/*
 * Models one transaction (amounts, tip, fee, dates, ids, an optional status and a list of Detail
 * entries) so it can travel inside a Parcel. writeToParcel flattens the scalar fields in a fixed
 * order and writes a presence flag before the nullable status. It then writes the detail count,
 * followed by each Detail's own fields, so EwaTransactionCreator and EwaTransactionDetailCreator
 * must mirror that layout exactly. equals and hashCode cover every field, including the detail
 * list.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import ewa.EwaTransactionStatus
import java.time.ZonedDateTime

class EwaTransaction(
    val paybackAmount: Int,
    val amount: Int,
    val hasOutstandingAmount: Boolean,
    val payoutDate: String,
    val dueDate: String?,
    val tip: Int,
    val fee: Int,
    val transferId: String,
    val message: String,
    val status: EwaTransactionStatus?,
    val details: ArrayList<Detail>,
) : Parcelable {

    /**
     * One message, type and optional date attached to a transaction. It is written inline inside
     * the parent parcel and also has its own creator.
     */
    class Detail(
        val message: String,
        val type: TransactionDetailStatus,
        val date: ZonedDateTime?,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            // The enum is stored as its name string rather than its ordinal, so reordering
            // TransactionDetailStatus constants leaves the written data unchanged.
            parcel.writeString(type.name)
            // writeSerializable accepts null, so a missing date needs no separate flag here,
            // unlike the parent's status.
            parcel.writeSerializable(date)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Detail> = EwaTransactionDetailCreator()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Detail) return false

            if (message != other.message) return false
            if (type != other.type) return false
            if (date != other.date) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + type.hashCode()
            // A null date contributes 0, so two details that equals treats as equal because both
            // dates are null also hash alike.
            result = 31 * result + (date?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Detail(message=$message, type=$type, date=$date)"
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(paybackAmount)
        dest.writeInt(amount)
        // Parcel has no Boolean writer used here, so true is stored as 1 and false as 0.
        dest.writeInt(if (hasOutstandingAmount) 1 else 0)
        dest.writeString(payoutDate)
        // writeString takes null, so the nullable dueDate is written directly.
        dest.writeString(dueDate)
        dest.writeInt(tip)
        dest.writeInt(fee)
        dest.writeString(transferId)
        dest.writeString(message)
        // An enum cannot be written as null by name, so a 0/1 flag comes first. A null status
        // writes just 0, while a present one writes 1 and then its name, and the reader must check
        // the flag before reading a string.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        // The count comes before the items so the reader knows how many Details follow. Each
        // Detail writes its three fields with no marker between items, so two details give 2 and
        // then message, type and date twice.
        dest.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EwaTransaction) return false

        if (paybackAmount != other.paybackAmount) return false
        if (amount != other.amount) return false
        if (hasOutstandingAmount != other.hasOutstandingAmount) return false
        if (payoutDate != other.payoutDate) return false
        if (dueDate != other.dueDate) return false
        if (tip != other.tip) return false
        if (fee != other.fee) return false
        if (transferId != other.transferId) return false
        if (message != other.message) return false
        if (status != other.status) return false
        // ArrayList equality compares the lists element by element using Detail.equals, so order
        // matters.
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the Int field itself, and each later field is folded in as 31 times
        // the running result plus that field's hash.
        var result = paybackAmount
        result = 31 * result + amount
        result = 31 * result + hasOutstandingAmount.hashCode()
        result = 31 * result + payoutDate.hashCode()
        result = 31 * result + (dueDate?.hashCode() ?: 0)
        result = 31 * result + tip
        result = 31 * result + fee
        result = 31 * result + transferId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        // The list hash combines each Detail.hashCode in order, matching the order-sensitive
        // equality above.
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "EwaTransaction(paybackAmount=$paybackAmount, " +
            "amount=$amount, " +
            "hasOutstandingAmount=$hasOutstandingAmount, " +
            "payoutDate=$payoutDate, " +
            "dueDate=$dueDate, " +
            "tip=$tip, " +
            "fee=$fee, " +
            "transferId=$transferId, " +
            "message=$message, " +
            "status=$status, " +
            "details=$details)"
    }

    companion object {
        /**
         * The static creator that Android uses to rebuild an EwaTransaction from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EwaTransaction> = EwaTransactionCreator()
    }
}
