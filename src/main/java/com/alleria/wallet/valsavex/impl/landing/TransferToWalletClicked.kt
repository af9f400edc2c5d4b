package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.core.impl.main.ParcelCreator

data class TransferToWalletClicked(
  val sessionToken: String?,
  val lastUpdateTime: Long?
) : ValsaVexLandingOutput, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A 0/1 presence flag comes before the long, so a null time reads back as null.
    if (lastUpdateTime == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(lastUpdateTime)
    }
    // The token is written after the time, which is the reverse of the constructor order.
    parcel.writeString(sessionToken)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun hashCode(): Int {
    // A null field counts as 0, so with both null the hash is 0.
    return (lastUpdateTime?.hashCode() ?: 0) * 31 + (sessionToken?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "TransferToWalletClicked(lastUpdateTime=$lastUpdateTime, sessionToken=$sessionToken)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransferToWalletClicked> = ParcelCreator(29)
  }
}
