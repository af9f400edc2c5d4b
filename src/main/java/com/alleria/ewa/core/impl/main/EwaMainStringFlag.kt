package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator

/**
 * Heads the time and attendance section: tracked earnings ([enabled] true) or tracked hours at the
 * organisation named by [value].
 */
data class EwaMainStringFlag(
    val enabled: Boolean,
    val value: String
) : EwaCellElement() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaMainStringFlag> = MultiTypeParcelCreator(12) as Parcelable.Creator<EwaMainStringFlag>
    }

    override fun describeContents(): Int = 0

    /** Written as a 1/0 int, then the text; reading must use the same order. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(if (enabled) 1 else 0)
        writeString(value)
    }
}
