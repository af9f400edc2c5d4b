/*
 * Wraps one EwaTransactionItem as a cell of the EWA main list. It is written as that single nested
 * parcelable and read back through the shared MultiTypeParcelCreator under type 11, not the 12
 * that EwaMainStringFlag uses.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.statements.impl.list.MultiTypeParcelCreator
import com.alleria.ewa.core.api.model.EwaTransactionItem

/** A transaction row or month header of the EWA main list. */
data class EwaMainTransactionItem(
    val item: EwaTransactionItem
) : EwaCellElement() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EwaMainTransactionItem> = MultiTypeParcelCreator(11) as Parcelable.Creator<EwaMainTransactionItem>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // This is the whole payload, so the reader must read exactly one parcelable back. The
        // flags are passed through to the nested write.
        writeParcelable(item, flags)
    }
}
