/*
 * Input for the detail screen of a single transaction, plus a flag for showing a back control.
 * Both values are parceled by hand in a fixed order: the transaction, then the flag.
 */
package com.alleria.transactiondetails.api.ewa.details

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import com.alleria.models.api.ewa.EwaTransaction
import app.parcelables.EwaTransactionDetailsInputCreator

data class EwaTransactionDetailsInput(val ewaTransaction: EwaTransaction, val showBack: Boolean) : ScreenInput {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EwaTransactionDetailsInput> = EwaTransactionDetailsInputCreator as Parcelable.Creator<EwaTransactionDetailsInput>
  }
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(ewaTransaction, flags)
    // The flag follows the transaction and is stored as 1 or 0.
    dest.writeInt(if (showBack) 1 else 0)
  }
}
