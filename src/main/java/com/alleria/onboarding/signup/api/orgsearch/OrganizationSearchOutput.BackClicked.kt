package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import organizations.OrganizationSearchOutput

object `OrganizationSearchOutput$BackClicked` : OrganizationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // There is no state to carry, so the payload is always the single int 1.
    writeInt(1)
  }

  override fun equals(other: Any?): Boolean = other is `OrganizationSearchOutput$BackClicked`

  /**
   * The hash is a constant to match type-based equals, so every instance hashes alike.
   */
  override fun hashCode(): Int = 44036931

  override fun toString(): String = "BackClicked"

  // Shared creator; the index picks the type.
  @JvmField
  val CREATOR: Parcelable.Creator<`OrganizationSearchOutput$BackClicked`> =
    ModelCreator(8)
}
