/*
 * Holds one earning entry, a date string and an integer amount, that Android can pass between
 * components as a Parcel. writeToParcel writes the date and then the amount, so the creator behind
 * CREATOR has to read them back in that same order. equals and hashCode both cover exactly these
 * two fields, so two entries with the same date and amount count as equal.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.EmployeeEarningCreator

class EmployeeEarning(
    val dateEarned: String,
    val amount: Int
): Parcelable {

    override fun toString(): String {
        return "EmployeeEarning(dateEarned=$dateEarned, amount=$amount)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateEarned)
        dest.writeInt(amount)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmployeeEarning) return false

        if (dateEarned != other.dateEarned) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateEarned.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeEarning> = EmployeeEarningCreator as Parcelable.Creator<EmployeeEarning>
    }
}
