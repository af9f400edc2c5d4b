/*
 * Carries the values that open the security check screen: the title and message resource ids for
 * the close prompt, the tertiary button action, an optional starting contact method and the MFA
 * notification type. It implements ScreenInput and is written to a Parcel field by field. The
 * Parcel is read back through the companion CREATOR. equals and hashCode compare all five values,
 * so two inputs built with the same values are equal.
 */
package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import com.google.android.material.timepicker.l
import mfa.MfaNotificationType
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction as SecurityCheckChallenge

public class SecurityCheckInput
public constructor(
  public val closeTitleRes: Int,
  public val closeMessageRes: Int,
  public val tertiaryButtonAction: SecurityCheckChallenge,
  public val initialContactMethod: String?,
  public val mfaNotificationType: MfaNotificationType,
) : ScreenInput {

  // Builds an input with tertiaryButtonAction set to ResendLink. Its parameters are ordered
  // differently from the primary constructor, so callers should pass them by name.
  public constructor(
    mfaNotificationType: MfaNotificationType,
    initialContactMethod: String?,
    closeTitleRes: Int,
    closeMessageRes: Int,
  ) : this(
    closeTitleRes = closeTitleRes,
    closeMessageRes = closeMessageRes,
    initialContactMethod = initialContactMethod,
    tertiaryButtonAction = SecurityCheckChallenge.ResendLink,
    mfaNotificationType = mfaNotificationType,
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      // The write order is notification type name, contact method, title id, message id, then
      // action. Any reader of this Parcel must use the same order. SecurityCheckStateHolder writes
      // the same fields in a different order, so the two parcels are not interchangeable.
      writeString(mfaNotificationType.name)
      writeString(initialContactMethod)
      writeInt(closeTitleRes)
      writeInt(closeMessageRes)
      writeParcelable(tertiaryButtonAction, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SecurityCheckInput) return false

    if (mfaNotificationType != other.mfaNotificationType) return false
    if (initialContactMethod != other.initialContactMethod) return false
    if (closeTitleRes != other.closeTitleRes) return false
    if (closeMessageRes != other.closeMessageRes) return false
    if (tertiaryButtonAction != other.tertiaryButtonAction) return false

    return true
  }

  override fun hashCode(): Int {
    var result = mfaNotificationType.hashCode()
    // A null contact method adds 0, so null and any string with hash 0 give the same hash here.
    result = 31 * result + (initialContactMethod?.hashCode() ?: 0)
    result = 31 * result + closeTitleRes
    result = 31 * result + closeMessageRes
    result = 31 * result + tertiaryButtonAction.hashCode()
    return result
  }

  override fun toString(): String {
    return "SecurityCheckInput(" +
      "mfaNotificationType=$mfaNotificationType, " +
      "initialContactMethod=$initialContactMethod, " +
      "closeTitleRes=$closeTitleRes, " +
      "closeMessageRes=$closeMessageRes, " +
      "tertiaryButtonAction=$tertiaryButtonAction" +
      ")"
  }

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<SecurityCheckInput> =
      l(10) as Parcelable.Creator<SecurityCheckInput>
  }
}
