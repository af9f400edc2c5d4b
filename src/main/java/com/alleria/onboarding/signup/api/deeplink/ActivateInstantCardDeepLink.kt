/*
 * Wraps a barcode as a parcelable deep-link payload; writeToParcel stores only that string, and
 * rebuilding is left to a shared creator cast to this type.
 */
package com.alleria.onboarding.signup.api.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcelables.ActivateInstantCardDeepLinkCreator

data class ActivateInstantCardDeepLink(
  val barcode: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) = dest.run {
    // This is the only field written, so the reader takes back exactly one string.
    writeString(barcode)
  }

  companion object {
    // Shared creator; the index picks the type.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ActivateInstantCardDeepLink> =
      ActivateInstantCardDeepLinkCreator as Parcelable.Creator<ActivateInstantCardDeepLink>
  }
}
