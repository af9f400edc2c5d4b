/*
 * A singleton cell with no data: it parcels as a single int and is equal only to itself.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator

internal object EwaMainEmptyState : EwaCellElement() {
    @JvmField
    val CREATOR: Parcelable.Creator<EwaMainEmptyState> = MultiTypeParcelCreator(15) as Parcelable.Creator<EwaMainEmptyState>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(1)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is EwaMainEmptyState -> false
        else -> true
    }

    /**
     * A fixed hash stays consistent with equals, since the object has exactly one instance.
     */
    override fun hashCode(): Int {
        return -1161635073
    }

    override fun toString() = "RecentActivityHeader"
}
