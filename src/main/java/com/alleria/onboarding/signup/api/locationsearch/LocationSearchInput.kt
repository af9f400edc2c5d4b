/*
 * Parcels the location search screen's inputs in a fixed order: flow reason, the optional org id
 * behind a flag, search text, then a counted list of locations.
 */
package com.alleria.onboarding.signup.api.locationsearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.locations.LocationSelectionFlow
import app.coordinator.ScreenInput
import app.messaging.ModelCreator

data class LocationSearchInput(
  val flowReason: LocationSelectionFlow,
  val orgId: Long?,
  val searchString: String,
  val locations: List<Parcelable>,
) : ScreenInput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    writeParcelable(flowReason, flags)
    // The flag lets null survive: orgId 42 writes 1 then 42, while null writes only 0.
    if (orgId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(orgId)
    }
    writeString(searchString)
    // The count comes before the items; an empty list writes just 0.
    writeInt(locations.size)
    for (child in locations) {
      writeParcelable(child, flags)
    }
  }

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<LocationSearchInput> =
      ModelCreator<LocationSearchInput>(1)
  }
}
