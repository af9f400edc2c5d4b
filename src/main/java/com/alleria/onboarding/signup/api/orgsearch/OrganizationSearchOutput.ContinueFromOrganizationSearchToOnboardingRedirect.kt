package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

data class `OrganizationSearchOutput$ContinueFromOrganizationSearchToOnboardingRedirect`(
  val deepLink: String,
  val organization: Organization,
) : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // The order is the deepLink string, then the Organization parcelable. The reading side must
    // follow the same order, or fields will be read from the wrong offsets.
    writeString(deepLink)
    writeParcelable(organization, flags)
  }

  override fun toString(): String =
    "ContinueFromOrganizationSearchToOnboardingRedirect(deepLink=$deepLink, organization=$organization)"

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$ContinueFromOrganizationSearchToOnboardingRedirect`> =
      ModelCreator<`OrganizationSearchOutput$ContinueFromOrganizationSearchToOnboardingRedirect`>(
          11,
        )
  }
}
