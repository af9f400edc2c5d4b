package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.wallet.core.impl.main.ParcelCreator

data class FinishTransferClicked(
  val pendingTransfer: EbtTransferRequestData,
  val sessionToken: String?
) : ValsaVexLandingOutput, Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The nested transfer goes before the token, and the creator must read them back in exactly
    // this order.
    parcel.writeParcelable(pendingTransfer, flags)
    parcel.writeString(sessionToken)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FinishTransferClicked> = ParcelCreator(28)
  }
}
