package com.alleria.onboarding.signup.api.locationsearch

import android.os.Parcel
import android.os.Parcelable
import locations.LocationSearchOutput
import app.messaging.ModelCreator

object `LocationSearchOutput$BackClicked` : LocationSearchOutput {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeInt(1)
  }

  /**
   * Equality is by type, so any instance of this object compares equal. The constant hashCode
   * keeps that consistent.
   */
  override fun equals(other: Any?): Boolean = other is `LocationSearchOutput$BackClicked`

  override fun hashCode(): Int = -330404658

  override fun toString(): String = "BackClicked"

  // Shared creator; the index picks the type.
  @JvmField
  val CREATOR: Parcelable.Creator<`LocationSearchOutput$BackClicked`> =
    ModelCreator(2)
}
