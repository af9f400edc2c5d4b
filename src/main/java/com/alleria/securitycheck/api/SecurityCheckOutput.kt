/*
 * Results that the security check screen hands back: a stateless Cancel, or a request to resend
 * the link by a given notification type. Both cases are parcelled without Parcelize, and each
 * takes its CREATOR from l with its own number.
 */
package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.google.android.material.timepicker.l
import mfa.MfaNotificationType

/**
 * Output of the security check screen.
 */
public sealed interface SecurityCheckOutput : ViewStateParcelable {

    public object Cancel : SecurityCheckOutput {

      @Suppress("UNCHECKED_CAST")
      @JvmField
      public val CREATOR: Parcelable.Creator<Cancel> =
        l(11) as Parcelable.Creator<Cancel>

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
      }

      /**
       * Equality is by type, so any Cancel instance matches, and the fixed hash code agrees with
       * that.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Cancel
      }

      override fun hashCode(): Int = -608483307

      override fun toString(): String = "Cancel"
    }

    public data class ResendLinkClicked(public val mfaNotificationType: MfaNotificationType) :
      SecurityCheckOutput {

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum constant's name is written, so renaming a MfaNotificationType constant
        // changes the parcel's contents.
        dest.writeString(mfaNotificationType.name)
      }

      override fun toString(): String = "ResendLinkClicked(mfaNotificationType=$mfaNotificationType)"

      /**
       * The companion's JvmField makes CREATOR a static field of ResendLinkClicked, as Parcelable
       * requires.
       */
      public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<ResendLinkClicked> =
          l(12) as Parcelable.Creator<ResendLinkClicked>
      }
    }
}
