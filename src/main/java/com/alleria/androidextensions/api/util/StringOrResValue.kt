package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.messaging.TextSource

/**
 * A text shown to the user: either a literal string or a string resource with its format arguments.
 */
sealed class StringOrResValue : TextSource {

    data class ResValue(
        val value: Int,
        val formatArgsList: List<TextSource> = emptyList(),
        val pluralsQuantity: Int? = null
    ) : StringOrResValue() {

        /**
         * Each string becomes a literal format argument, e.g. ["a", "b"] gives two
         * StringValue entries.
         */
        constructor(ss: Array<String>, @StringRes resId: Int) : this(
            resId,
            ss.map { StringValue(it) }
        )

        /**
         * Each id becomes a nested resource argument with no arguments or quantity of its own.
         */
        constructor(formatArgsResIds: IntArray, @StringRes resId: Int) : this(
            resId,
            formatArgsResIds.map { ResValue(it) }
        )

        /**
         * Format arguments given one by one (or as an array): a string stays a literal, a text
         * source is kept, an int is a nested string resource, anything else is shown as its text.
         */
        constructor(@StringRes resId: Int, vararg formatArgs: Any?) : this(
            resId,
            formatArgs.flatMap { if (it is Array<*>) it.toList() else listOf(it) }.map { arg ->
                when (arg) {
                    is TextSource -> arg
                    is Int -> ResValue(arg)
                    else -> StringValue(arg?.toString() ?: "")
                }
            }
        )

        /** Format arguments given as a list, named args at the call site. */
        constructor(@StringRes resId: Int, args: List<TextSource>) : this(resId, args, null)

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
            val CREATOR: Parcelable.Creator<ResValue> = ResValueCreator
        }
    }

    data class StringValue(val value: String) : StringOrResValue() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the string is written, so the reader must consume exactly one string and nothing
            // more.
            dest.writeString(value)
        }

        override fun describeContents() = 0

        override fun toString() = "StringValue(value=$value)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringValue> = StringValueCreator
        }
    }
}
