package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.contract.SwitchingParcelCreator
import app.messaging.TextSource

data class StringOrResValueResValue(
    val value: Int,
    val formatArgsList: List<TextSource> = emptyList(),
    val pluralsQuantity: Int? = null
) : TextSource {

    /**
     * Each string becomes a literal format argument, e.g. ["a", "b"] gives two
     * StringOrResValueStringValue entries.
     */
    constructor(ss: Array<String>, @StringRes value: Int) : this(
        value,
        ss.map { StringOrResValueStringValue(it) }
    )

    /**
     * Each id becomes a nested resource argument with no arguments or quantity of its own.
     */
    constructor(formatArgsResIds: IntArray, @StringRes value: Int) : this(
        value,
        formatArgsResIds.map { StringOrResValueResValue(it) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        // size prefix followed by each format argument
        dest.writeInt(formatArgsList.size)
        formatArgsList.forEach { item ->
            dest.writeParcelable(item, flags)
        }
        // The presence flag comes first, so a quantity of 0 survives, written as 1 then 0.
        if (pluralsQuantity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(pluralsQuantity)
        }
    }

    override fun describeContents() = 0

    override fun toString() =
        "ResValue(value=$value, formatArgsList=$formatArgsList, pluralsQuantity=$pluralsQuantity)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringOrResValueResValue> =
            SwitchingParcelCreator(29)
    }
}
