package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.timepicker.l
import securitycheck.SecurityCheckChallenge

/**
 * Data class defaulting to a single notification type. Equality and hashing use
 * allowMultipleNotificationTypes.
 */
public data class `SecurityCheckTertiaryButtonAction$GetHelp`(
  override val allowMultipleNotificationTypes: Boolean = false,
) : SecurityCheckChallenge(allowMultipleNotificationTypes) {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Parcel has no boolean writer here, so the flag goes out as 1 or 0.
    dest.writeInt(if (allowMultipleNotificationTypes) 1 else 0)
  }

  override fun toString(): String = "GetHelp(allowMultipleNotificationTypes=$allowMultipleNotificationTypes)"

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<`SecurityCheckTertiaryButtonAction$GetHelp`> =
      l(13) as Parcelable.Creator<`SecurityCheckTertiaryButtonAction$GetHelp`>
  }
}
