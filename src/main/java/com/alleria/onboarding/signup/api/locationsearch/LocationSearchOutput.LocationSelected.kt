package com.alleria.onboarding.signup.api.locationsearch

import android.os.Parcel
import android.os.Parcelable
import locations.LocationSearchOutput
import app.messaging.ModelCreator

data class `LocationSearchOutput$LocationSelected`(
  val locationId: String,
) : LocationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    writeString(locationId)
  }

  /**
   * Replaces the data-class default so the text starts with LocationSelected instead of the full
   * LocationSearchOutput$LocationSelected name.
   */
  override fun toString(): String = "LocationSelected(locationId=$locationId)"

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<`LocationSearchOutput$LocationSelected`> =
      ModelCreator<`LocationSearchOutput$LocationSelected`>(3)
  }
}
