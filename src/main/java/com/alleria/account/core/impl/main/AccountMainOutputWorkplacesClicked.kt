package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator
import com.alleria.models.api.location.Location

/**
 * Equality compares the whole location list, element by element.
 */
data class `AccountMainOutput$WorkplacesClicked`(
    val locations: List<Location>
) : AccountMainViewComponent {

    override fun describeContents(): Int = 0

    override fun toString(): String = "WorkplacesClicked(locations=$locations)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each location.
        dest.writeInt(locations.size)
        for (location in locations) {
            // writeParcelable records each element's class so it can be rebuilt; an empty list
            // writes only the size 0.
            dest.writeParcelable(location, flags)
        }
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<`AccountMainOutput$WorkplacesClicked`> =
            DisconnectAccountParcelCreator(14) as Parcelable.Creator<`AccountMainOutput$WorkplacesClicked`>
    }
}
