/*
 * Parcels the organization search screen's inputs as three strings: the flow type's enum name,
 * then the parent id and parent name, either of which may be null.
 */
package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import app.messaging.ModelCreator
import app.ui.theme.LocationMode

data class OrganizationSearchInput(
  val orgSearchFlowType: LocationMode,
  val parentOrgId: String?,
  val parentOrgName: String?,
) : ScreenInput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // Stored by name, so the reader must map it back to a constant, and renaming a constant
    // changes what is written.
    writeString(orgSearchFlowType.name)
    writeString(parentOrgId)
    writeString(parentOrgName)
  }

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<OrganizationSearchInput> =
      ModelCreator<OrganizationSearchInput>(7)
  }
}
