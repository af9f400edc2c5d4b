package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

data class `OrganizationSearchOutput$ContinueFromOrganizationSearch`(
  val organization: Organization,
) : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // Passing flags through keeps write options applied to the nested Organization. Its class name
    // is also recorded so it can be read back.
    writeParcelable(organization, flags)
  }

  override fun toString(): String = "ContinueFromOrganizationSearch(organization=$organization)"

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$ContinueFromOrganizationSearch`> =
      ModelCreator<`OrganizationSearchOutput$ContinueFromOrganizationSearch`>(10)
  }
}
