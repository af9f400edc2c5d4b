/*
 * Input for the transactions list screen: one back-control flag, off by default, written as a
 * single int.
 */
package com.alleria.transactiondetails.api.ewa.list

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import app.parcel.creators.ModelParcelCreator

data class EwaTransactionsInput(val showBack: Boolean = false) : ScreenInput {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EwaTransactionsInput> = ModelParcelCreator(8)
  }
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (showBack) 1 else 0)
  }
}
