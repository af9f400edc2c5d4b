package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

object `OrganizationSearchOutput$SkipOrganizationSearch` : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // The object holds no state, so every write produces the same single int and nothing more.
    writeInt(1)
  }

  override fun equals(other: Any?): Boolean =
    other is `OrganizationSearchOutput$SkipOrganizationSearch`

  override fun hashCode(): Int = -398259529

  override fun toString(): String = "SkipOrganizationSearch"

  // Shared creator; the index picks the type.
  @JvmField
  val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$SkipOrganizationSearch`> =
    ModelCreator(14)
}
