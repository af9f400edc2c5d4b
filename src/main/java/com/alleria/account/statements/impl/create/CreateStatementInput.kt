/*
 * Parcelable input for the create-statement screen, written as two 1/0 ints, fromDeepLink then
 * isBusiness. CREATOR must read them back in that order.
 */
package com.alleria.account.statements.impl.create

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

data class CreateStatementInput(
    val fromDeepLink:Boolean=false,
    val isBusiness: Boolean = false
) : ScreenInput, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (fromDeepLink) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
    }

    companion object {
        /**
         * The creator comes from a shared factory selected by an int.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateStatementInput> = @Suppress("UNCHECKED_CAST") (DisconnectAccountParcelCreator(25) as Parcelable.Creator<CreateStatementInput>)
    }
}
