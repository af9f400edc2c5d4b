/*
 * Holds a daily and a period payout limit as Longs, with value equality and Parcel support;
 * reading back is delegated to PayoutLimitsCreator.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PayoutLimitsCreator

class PayoutLimits(
    @JvmField val dailyLimit: Long,
    val periodLimit: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The daily limit is written first, then the period limit, and the creator must read the
        // two Longs in this same order.
        dest.writeLong(dailyLimit)
        dest.writeLong(periodLimit)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayoutLimits) return false

        return dailyLimit == other.dailyLimit && periodLimit == other.periodLimit
    }

    override fun hashCode(): Int {
        // For example, dailyLimit 1 and periodLimit 2 hash to 31 * 1 + 2 = 33. This agrees with
        // equals, which compares the same two fields.
        var result = dailyLimit.hashCode()
        result = 31 * result + periodLimit.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayoutLimits(dailyLimit=${dailyLimit}, periodLimit=$periodLimit)"
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PayoutLimits> = PayoutLimitsCreator as Parcelable.Creator<PayoutLimits>
    }
}
