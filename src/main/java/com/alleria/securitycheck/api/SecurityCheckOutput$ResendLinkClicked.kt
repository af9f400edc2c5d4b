package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.timepicker.l
import mfa.MfaNotificationType
import securitycheck.SecurityCheckOutput

/**
 * Data class, so equality and hashing use only mfaNotificationType, the one field it parcels.
 */
public data class `SecurityCheckOutput$ResendLinkClicked`(public val mfaNotificationType: MfaNotificationType) :
  SecurityCheckOutput {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Written by name, so reading it back depends on that name still resolving.
    dest.writeString(mfaNotificationType.name)
  }

  override fun toString(): String = "ResendLinkClicked(mfaNotificationType=$mfaNotificationType)"

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<`SecurityCheckOutput$ResendLinkClicked`> =
      l(12) as Parcelable.Creator<`SecurityCheckOutput$ResendLinkClicked`>
  }
}
