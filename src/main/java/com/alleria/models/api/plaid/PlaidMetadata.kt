package com.alleria.models.api.plaid

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.PlaidMetadataCreator

/** What Plaid Link reports on success: its session, the institution and the chosen accounts. */
data class PlaidMetadata(
    val linkSessionId: String?,
    val institution: PlaidInstitution,
    val accounts: List<PlaidAccount>
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Field order matches PlaidMetadataCreator: the institution and accounts inline, no class header. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkSessionId)
        institution.writeToParcel(dest, flags)
        dest.writeInt(accounts.size)
        for (account in accounts) {
            account.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaidMetadata> =
            PlaidMetadataCreator as Parcelable.Creator<PlaidMetadata>
    }
}
