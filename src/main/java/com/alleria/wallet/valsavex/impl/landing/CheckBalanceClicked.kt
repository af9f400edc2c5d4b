package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.core.impl.main.ParcelCreator

data class CheckBalanceClicked(
  val fromTour: Boolean,
  val sessionToken: String?
) : ValsaVexLandingOutput, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The boolean is written as 1 or 0, and the creator must read the fields back in this same
    // order.
    parcel.writeInt(if (fromTour) 1 else 0)
    parcel.writeString(sessionToken)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckBalanceClicked> = ParcelCreator(26)
  }
}
