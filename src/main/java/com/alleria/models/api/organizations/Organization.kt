/*
 * Holds an organization's identity, logo, SSO and onboarding links, default location, roster rule
 * and parent-organization data. It writes them to a Parcel in declaration order, and
 * OrganizationCreator reads them back. Nullable strings are written directly; booleans become 1 or
 * 0 ints.
 */
package com.alleria.models.api.organizations

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.LogoItem

data class Organization(
    val id: String,
    val name: String,
    val autoJoinDefaultLocation: Boolean,
    override val logoUrl: String?,
    val ssoUrl: String?,
    val onboardingRedirectDeeplink: String?,
    val defaultLocationId: String?,
    val requireRosterMatchBeforeKyc: Boolean,
    val parentOrgId: String?,
    val parentOrgName: String?,
    val totalChildElements: Int?,
) : Parcelable, LogoItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(if (autoJoinDefaultLocation) 1 else 0)
        dest.writeString(logoUrl)
        dest.writeString(ssoUrl)
        dest.writeString(onboardingRedirectDeeplink)
        dest.writeString(defaultLocationId)
        dest.writeInt(if (requireRosterMatchBeforeKyc) 1 else 0)
        dest.writeString(parentOrgId)
        dest.writeString(parentOrgName)
        // writeInt has no null form, so a presence flag is written first: either 1 followed by the
        // value, or a lone 0.
        totalChildElements
            ?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            }
            ?: run { dest.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Organization> = OrganizationCreator()
    }
}
