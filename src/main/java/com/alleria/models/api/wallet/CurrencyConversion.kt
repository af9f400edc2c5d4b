/*
 * Holds a conversion rate, an original amount as Int and a currency code. It has value equality
 * and a hand-written Parcelable layout of double, int and string in that order, which
 * createFromParcel reads back in the same sequence.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

class CurrencyConversion(
    val conversionRate: Double,
    val originalAmount: Int,
    val currencyCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(conversionRate)
        dest.writeInt(originalAmount)
        dest.writeString(currencyCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CurrencyConversion

        // compareTo instead of == makes NaN equal NaN and 0.0 differ from -0.0. This matches
        // Double.hashCode below, so equal objects hash alike.
        if (conversionRate.compareTo(other.conversionRate) != 0) return false
        if (originalAmount != other.originalAmount) return false
        if (currencyCode != other.currencyCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversionRate.hashCode()
        result = 31 * result + originalAmount
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrencyConversion(conversionRate=$conversionRate, originalAmount=$originalAmount, currencyCode=$currencyCode)"
    }

    companion object CREATOR : Parcelable.Creator<CurrencyConversion> {
        override fun createFromParcel(parcel: Parcel): CurrencyConversion {
            // A null string read from the parcel is replaced with an empty string, because
            // currencyCode is non-null.
            return CurrencyConversion(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<CurrencyConversion?> {
            return arrayOfNulls(size)
        }
    }
}
