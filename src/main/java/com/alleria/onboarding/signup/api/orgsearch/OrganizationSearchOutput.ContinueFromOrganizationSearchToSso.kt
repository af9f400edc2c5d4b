package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

data class `OrganizationSearchOutput$ContinueFromOrganizationSearchToSso`(
  val url: String,
  val organization: Organization,
) : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // url goes before organization, so reading must follow this order: the string first, then the
    // parcelable with its class name.
    writeString(url)
    writeParcelable(organization, flags)
  }

  override fun toString(): String =
    "ContinueFromOrganizationSearchToSso(url=$url, organization=$organization)"

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$ContinueFromOrganizationSearchToSso`> =
      ModelCreator<`OrganizationSearchOutput$ContinueFromOrganizationSearchToSso`>(12)
  }
}
