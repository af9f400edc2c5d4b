package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

data class `OrganizationSearchOutput$ContinueToChildOrganizations`(
  val parentOrgId: String,
  val parentOrgName: String?,
) : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    writeString(parentOrgId)
    // parentOrgName may be null. writeString stores a null marker for it, so the reader must
    // accept null in this second slot.
    writeString(parentOrgName)
  }

  override fun toString(): String =
    "ContinueToChildOrganizations(parentOrgId=$parentOrgId, parentOrgName=$parentOrgName)"

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$ContinueToChildOrganizations`> =
      ModelCreator<`OrganizationSearchOutput$ContinueToChildOrganizations`>(13)
  }
}
