package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

object `OrganizationSearchOutput$ChildOrganizationsClosed` : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    writeInt(1)
  }

  /**
   * Comparison is by type rather than identity, so a second instance of this object, if one is
   * ever created, still equals the first.
   */
  override fun equals(other: Any?): Boolean =
    other is `OrganizationSearchOutput$ChildOrganizationsClosed`

  override fun hashCode(): Int = 919453517

  override fun toString(): String = "ChildOrganizationsClosed"

  // Shared creator; the index picks the type.
  @JvmField
  val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$ChildOrganizationsClosed`> =
    ModelCreator(9)
}
