package com.alleria.onboarding.signup.api.locationsearch

import android.os.Parcel
import android.os.Parcelable
import locations.LocationSearchOutput
import app.messaging.ModelCreator

data class `LocationSearchOutput$SsoLocationSelected`(
  val orgUrl: String,
  val orgName: String,
) : LocationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = dest.run {
    // The order is orgUrl, then orgName. Both are plain strings, so swapping these lines silently
    // swaps the values on read.
    writeString(orgUrl)
    writeString(orgName)
  }

  override fun toString(): String = "SsoLocationSelected(orgUrl=$orgUrl, orgName=$orgName)"

  companion object {
    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<`LocationSearchOutput$SsoLocationSelected`> =
      ModelCreator<`LocationSearchOutput$SsoLocationSelected`>(4)
  }
}
