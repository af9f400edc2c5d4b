/*
 * Holds the account main screen's state and writes it into a Parcel field by field. Reading it
 * back is left to a shared creator chosen by index, so the write order (strings, two size-prefixed
 * lists, three nullable parcelables, org name, then a flag) must match what that creator reads.
 */
package com.alleria.account.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountParcelCreator
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.location.Location
import com.alleria.models.api.wallet.CardAccount

data class AccountMainStateHolder(
    val locationId: String,
    val userId: String,
    val versionName: String,
    val globalEmployerVOs: List<EmployerVO>,
    val allLocations: List<Location>,
    val cardAccount: CardAccount?,
    val orgGroup: OrganizationGroup?,
    val accountTypeDetails: AccountMainArguments?,
    val orgName: String,
    val isUpdateAvailable: Boolean
) : StateHolder {

    /**
     * True only when there is exactly one location and its id is "unspecified".
     */
    val isUnspecifiedLocationOnly: Boolean get() = allLocations.size == 1 && allLocations.first().id == "unspecified"

    /**
     * True when no location has an id other than "unspecified" and the count isn't one, so an
     * empty list gives true.
     */
    val hasOnlyUnspecifiedLocations: Boolean get() = allLocations.any { it.id != "unspecified" }.not() && allLocations.size != 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        dest.writeString(userId)
        dest.writeString(versionName)
        // Each list is preceded by its size so the reader knows how many entries follow. Employers
        // write themselves inline, while locations go through writeParcelable.
        dest.writeInt(globalEmployerVOs.size)
        for (employer in globalEmployerVOs) {
            employer.writeToParcel(dest, flags)
        }
        dest.writeInt(allLocations.size)
        for (location in allLocations) {
            dest.writeParcelable(location, flags)
        }
        dest.writeParcelable(cardAccount, flags)
        dest.writeParcelable(orgGroup, flags)
        dest.writeParcelable(accountTypeDetails, flags)
        dest.writeString(orgName)
        // The boolean is stored as 1 or 0.
        dest.writeInt(if (isUpdateAvailable) 1 else 0)
    }

    companion object {
        // Shared creator; the index selects this type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AccountMainStateHolder> =
            DisconnectAccountParcelCreator(15) as Parcelable.Creator<AccountMainStateHolder>
    }
}
