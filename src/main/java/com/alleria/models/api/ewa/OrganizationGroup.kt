/*
 * A named group with an optional icon URL that can be passed as a Parcel. writeToParcel writes the
 * name and then the icon URL, and OrganizationGroupCreator has to read them in that order. equals
 * and hashCode compare both fields.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.OrganizationGroupCreator

class OrganizationGroup(
    val name: String,
    val iconUrl: String?
): Parcelable {
    override fun toString(): String {
        return "OrganizationGroup(name=$name, iconUrl=$iconUrl)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // writeString takes null, so a missing iconUrl needs no presence flag.
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrganizationGroup) return false

        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null iconUrl hashes as 0, which keeps hashing consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Android finds the creator through this static CREATOR field. The unchecked cast only
         * changes the declared type.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationGroup> = OrganizationGroupCreator as Parcelable.Creator<OrganizationGroup>
    }
}
