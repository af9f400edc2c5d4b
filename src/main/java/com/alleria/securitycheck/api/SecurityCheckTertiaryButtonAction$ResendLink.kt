package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.timepicker.l
import securitycheck.SecurityCheckChallenge

/**
 * Stateless singleton that always passes false for allowMultipleNotificationTypes; the secondary
 * SecurityCheckInput constructor uses it.
 */
public object `SecurityCheckTertiaryButtonAction$ResendLink` : SecurityCheckChallenge(allowMultipleNotificationTypes = false) {

  @Suppress("UNCHECKED_CAST")
  @JvmField
  public val CREATOR: Parcelable.Creator<`SecurityCheckTertiaryButtonAction$ResendLink`> =
    l(14) as Parcelable.Creator<`SecurityCheckTertiaryButtonAction$ResendLink`>

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Only one int is written because the object carries no state.
    dest.writeInt(1)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is `SecurityCheckTertiaryButtonAction$ResendLink`
  }

  /**
   * Fixed hash matches type-based equality, since every equal instance returns it.
   */
  override fun hashCode(): Int = 487859287

  override fun toString(): String = "ResendLink"
}
