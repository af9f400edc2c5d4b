package com.alleria.androidextensions.api.util

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import app.messaging.TextSource

data class StringOrResValueStringValue(val value: String) : TextSource {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the string is written, so the reader must consume exactly one string and nothing
        // more.
        dest.writeString(value)
    }

    override fun describeContents() = 0

    override fun toString() = "StringValue(value=$value)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringOrResValueStringValue> =
            ModelCreator(0)
    }
}
