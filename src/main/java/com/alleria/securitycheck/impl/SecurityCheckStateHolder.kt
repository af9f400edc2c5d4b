/*
 * Holds the security check screen's state as a data class, with generated equality and copy, and
 * writes it to a Parcel as a StateHolder. The fields are written as type name, title id, message
 * id, contact method, then action. This order differs from SecurityCheckInput's, so the CREATOR
 * must read in exactly this order.
 */
package com.alleria.securitycheck.impl

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import app.terms.ParcelCreator
import mfa.MfaNotificationType
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction as SecurityCheckChallenge

public data class SecurityCheckStateHolder(
  val mfaNotificationType: MfaNotificationType,
  val closeTitleRes: Int,
  val closeMessageRes: Int,
  val initialContactMethod: String?,
  val tertiaryButtonAction: SecurityCheckChallenge,
) : StateHolder {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(mfaNotificationType.name)
    dest.writeInt(closeTitleRes)
    dest.writeInt(closeMessageRes)
    dest.writeString(initialContactMethod)
    dest.writeParcelable(tertiaryButtonAction, flags)
  }

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<SecurityCheckStateHolder> =
      ParcelCreator(3) as Parcelable.Creator<SecurityCheckStateHolder>
  }
}
