package com.alleria.models.api.organizations

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads an Organization in the order writeToParcel writes it; booleans are 1/0 ints and the
 * child count comes after a 1/0 flag (was app.parcel5.ParcelCreatorFactory kind 1).
 */
class OrganizationCreator : Parcelable.Creator<Organization> {
    override fun createFromParcel(parcel: Parcel): Organization {
        return Organization(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            autoJoinDefaultLocation = parcel.readInt() != 0,
            logoUrl = parcel.readString(),
            ssoUrl = parcel.readString(),
            onboardingRedirectDeeplink = parcel.readString(),
            defaultLocationId = parcel.readString(),
            requireRosterMatchBeforeKyc = parcel.readInt() != 0,
            parentOrgId = parcel.readString(),
            parentOrgName = parcel.readString(),
            totalChildElements = if (parcel.readInt() == 0) null else parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<Organization?> = arrayOfNulls(size)
}
