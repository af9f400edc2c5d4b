/*
 * The security check screen's third-button choice, as a Parcelable sealed class whose base holds
 * allowMultipleNotificationTypes. GetHelp sets that flag, false by default, and ResendLink fixes
 * it at false. Each case writes its own parcel and takes its CREATOR from l with its own number.
 */
package com.alleria.securitycheck.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.timepicker.l

/**
 * What the third button of the security check screen does: resend the link, or get help (where
 * [allowMultipleNotificationTypes] lets the user pick another way to receive the code).
 */
public sealed class SecurityCheckTertiaryButtonAction(
    public open val allowMultipleNotificationTypes: Boolean,
) : Parcelable {

    /**
     * Overriding the open property with a constructor val makes the flag part of GetHelp's equals
     * and hashCode, and passing it up keeps the base class value the same.
     */
    public data class GetHelp(
      override val allowMultipleNotificationTypes: Boolean = false,
    ) : SecurityCheckTertiaryButtonAction(allowMultipleNotificationTypes) {

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is written as an int: GetHelp(true) writes 1, and GetHelp() writes 0.
        dest.writeInt(if (allowMultipleNotificationTypes) 1 else 0)
      }

      override fun toString(): String = "GetHelp(allowMultipleNotificationTypes=$allowMultipleNotificationTypes)"

      public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<GetHelp> =
          l(13) as Parcelable.Creator<GetHelp>
      }
    }

    public object ResendLink : SecurityCheckTertiaryButtonAction(allowMultipleNotificationTypes = false) {

      @Suppress("UNCHECKED_CAST")
      @JvmField
      public val CREATOR: Parcelable.Creator<ResendLink> =
        l(14) as Parcelable.Creator<ResendLink>

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
      }

      /**
       * Equality is by type with a constant hash code, so every ResendLink is equal to every
       * other.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResendLink
      }

      override fun hashCode(): Int = 487859287

      override fun toString(): String = "ResendLink"
    }
}
