package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator

object `AccountMainOutput$PasscodeSettingsClicked` : AccountMainViewComponent {

    // Shared creator; the index selects this type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<`AccountMainOutput$PasscodeSettingsClicked`> =
        DisconnectAccountParcelCreator(11) as Parcelable.Creator<`AccountMainOutput$PasscodeSettingsClicked`>

    override fun describeContents(): Int = 0

    /**
     * Any instance of this type is equal, so a second instance created elsewhere still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `AccountMainOutput$PasscodeSettingsClicked`) return false
        return true
    }

    /**
     * A fixed hash keeps hashing consistent with that rule.
     */
    override fun hashCode(): Int = 105097958

    override fun toString(): String = "PasscodeSettingsClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
