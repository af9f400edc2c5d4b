/*
 * Holds the landing screen's state: the card account, the tour flag, the session token and an
 * optional pending transfer. It writes these fields to a Parcel in a fixed order, so any reader
 * must consume them in that same order.
 */
package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData

data class ValsaVexLandingStateHolder(
    val ebtCardAccount: EbtCardAccount,
    val isCheckingBalanceFromTour: Boolean,
    val sessionToken: String?,
    val pendingTransfer: EbtTransferRequestData?,
) : StateHolder, Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(ebtCardAccount, flags)
    // The Boolean is written as an Int, 1 for true and 0 for false.
    parcel.writeInt(if (isCheckingBalanceFromTour) 1 else 0)
    parcel.writeString(sessionToken)
    parcel.writeParcelable(pendingTransfer, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ValsaVexLandingStateHolder> = OutputCreator(0)
  }
}
