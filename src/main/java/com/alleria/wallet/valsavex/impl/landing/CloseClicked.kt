package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.core.impl.main.ParcelCreator

data object CloseClicked : ValsaVexLandingOutput, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writes one fixed int even though the object has no fields, so reading must consume exactly
    // one int.
    parcel.writeInt(1)
  }

  override fun describeContents(): Int {
    return 0
  }

  @JvmField
  val CREATOR: Parcelable.Creator<CloseClicked> = ParcelCreator(27)
}
