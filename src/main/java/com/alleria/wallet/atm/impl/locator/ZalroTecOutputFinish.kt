/*
 * Parcelable singleton output the locator fragment sends when it closes, whether through
 * CloseLocator or back.
 */
package com.alleria.wallet.atm.impl.locator

import android.os.Parcel
import android.os.Parcelable
import zalrotec.ZalroTecOutput

internal data object `ZalroTecOutput$Finish` : ZalroTecOutput, Parcelable {
  @JvmField
  val CREATOR: Parcelable.Creator<`ZalroTecOutput$Finish`> =
    object : Parcelable.Creator<`ZalroTecOutput$Finish`> {
      override fun createFromParcel(parcel: Parcel): `ZalroTecOutput$Finish` {
        // Reads and discards the marker int written by writeToParcel, then returns the one
        // instance, so equality is kept after restore.
        parcel.readInt()
        return `ZalroTecOutput$Finish`
      }

      override fun newArray(size: Int): Array<`ZalroTecOutput$Finish`?> = arrayOfNulls(size)
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  override fun toString(): String = "Finish"
}
