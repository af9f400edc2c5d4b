/*
 * Carries a term's name, display name, url, version and inline flag, and flattens them into a
 * Parcel as four strings followed by one int.
 */
package com.alleria.models.api.terms

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.TermCreator

data class Term(
    val name: String,
    val displayName: String,
    val url: String,
    val version: String,
    val displayInline: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(displayName)
        writeString(url)
        writeString(version)
        // The flag is stored as 1 or 0. Whatever reads the parcel must take the fields back in
        // exactly this order.
        writeInt(if (displayInline) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Term> = TermCreator as Parcelable.Creator<Term>
    }
}
