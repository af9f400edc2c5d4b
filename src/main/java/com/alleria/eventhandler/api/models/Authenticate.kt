/*
 * Sticky event holding a tag and a token, written to a Parcel by hand.
 */
package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.MultiTypeParcelCreator

public data class Authenticate(
    public val tag: String,
    public val token: String,
) : StickyEvent, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Tag goes in before token, so any reader must read them in that order.
        dest.writeString(tag)
        dest.writeString(token)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Authenticate> = MultiTypeParcelCreator(27)
    }
}
