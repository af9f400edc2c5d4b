package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

/**
 * Every field has a default, so StatementsClicked() has no date and all flags off.
 */
data class `AccountMainOutput$StatementsClicked`(
    val date: String? = null,
    val isCreateStatementDeepLink: Boolean = false,
    val isBusinessCardActive: Boolean = false,
    val isStatementsListDeepLink: Boolean = false
) : AccountMainViewComponent {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "StatementsClicked(date=$date, isCreateStatementDeepLink=$isCreateStatementDeepLink, " +
            "isBusinessCardActive=$isBusinessCardActive, isStatementsListDeepLink=$isStatementsListDeepLink)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The date goes first, then the three flags in declared order; the reader must consume
        // this same sequence.
        dest.writeString(date)
        // Each boolean goes out as an int, 1 for true and 0 for false.
        dest.writeInt(if (isCreateStatementDeepLink) 1 else 0)
        dest.writeInt(if (isBusinessCardActive) 1 else 0)
        dest.writeInt(if (isStatementsListDeepLink) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<`AccountMainOutput$StatementsClicked`> =
            DisconnectAccountParcelCreator(12) as Parcelable.Creator<`AccountMainOutput$StatementsClicked`>
    }
}
