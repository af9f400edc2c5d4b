package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator

/**
 * Heads the time and attendance section: tracked earnings ([flag] true) or tracked hours at the
 * organisation named by [text].
 */
internal data class EwaMainStringFlag(
    val flag: Boolean,
    val text: String
) : EwaCellElement() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaMainStringFlag> = MultiTypeParcelCreator(12) as Parcelable.Creator<EwaMainStringFlag>
    }

    override fun describeContents(): Int = 0

    /** Written as a 1/0 int, then the text; reading must use the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (flag) 1 else 0)
        writeString(text)
    }
}
