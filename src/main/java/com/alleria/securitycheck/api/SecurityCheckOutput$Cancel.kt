package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.timepicker.l
import securitycheck.SecurityCheckOutput

public object `SecurityCheckOutput$Cancel` : SecurityCheckOutput {

  /**
   * The reader behind CREATOR must accept the single int that writeToParcel emits.
   */
  @Suppress("UNCHECKED_CAST")
  @JvmField
  public val CREATOR: Parcelable.Creator<`SecurityCheckOutput$Cancel`> =
    l(11) as Parcelable.Creator<`SecurityCheckOutput$Cancel`>

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // There is no state to save, so one int is written.
    dest.writeInt(1)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality is by type, so any instance read back from a parcel equals this object.
    return other is `SecurityCheckOutput$Cancel`
  }

  override fun hashCode(): Int = -608483307

  override fun toString(): String = "Cancel"
}
