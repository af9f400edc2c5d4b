/*
 * Carries the institution picked in Plaid Link as a Parcelable, written as the name and then the
 * institution id, either of which may be null.
 */
package com.alleria.models.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PlaidInstitutionCreator

/** The bank the user picked in Plaid Link. */
data class PlaidInstitution(
    val name: String?,
    val institutionId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * PlaidMetadata writes this body inline, so this order fixes its layout too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(institutionId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaidInstitution> =
            PlaidInstitutionCreator as Parcelable.Creator<PlaidInstitution>
    }
}
