package com.alleria.transactiondetails.api.ewa.details

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import app.events3.ParcelCreator
import com.alleria.models.api.ewa.EwaTransaction

data class EwaTransactionDetailsInput(val ewaTransaction: EwaTransaction, val showBack: Boolean) : ScreenInput {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EwaTransactionDetailsInput> = ParcelCreator(24) as Parcelable.Creator<EwaTransactionDetailsInput>
  }
  override fun describeContents(): Int = 0
  /**
   * Field order is the parcel format: the transaction first, then showBack as 1 or 0, and reading
   * must follow it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(ewaTransaction, flags)
    dest.writeInt(if (showBack) 1 else 0)
  }
}
