/*
 * A parcelable row cell holding a drawable id and two display strings, date and value. It compares
 * and hashes on all three fields.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator

internal class EwaMainMessage(
    @DrawableRes val drawableRes: Int,
    val date: String,
    val value: String
) : EwaCellElement() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaMainMessage> = MultiTypeParcelCreator(16) as Parcelable.Creator<EwaMainMessage>
    }

    override fun describeContents(): Int = 0

    /**
     * The reader must take an int and then two strings, in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(drawableRes)
        writeString(date)
        writeString(value)
    }

    override fun equals(other: Any?): Boolean = when (other) {
        is EwaMainMessage -> drawableRes == other.drawableRes &&
            date == other.date &&
            value == other.value
        else -> super.equals(other)
    }

    /**
     * An Int's hashCode is the int itself, so drawableRes 5 with an empty date and value hashes to
     * (5*31+0)*31+0 = 4805.
     */
    override fun hashCode(): Int {
        var result = drawableRes.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrackingRow(drawableRes=$drawableRes, date=$date, value=$value)"
    }
}
