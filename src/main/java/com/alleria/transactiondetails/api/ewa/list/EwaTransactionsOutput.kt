/*
 * Defines the results the transactions list screen can emit: back, close, and a request to open
 * one transaction's details. Back and close are singletons that compare equal by type, hash to a
 * constant and write a single marker value. The navigation result writes only its transaction.
 * Each subtype builds its creator from ModelParcelCreator with its own integer argument, so that
 * argument, not the parcel contents, picks the type that is read back.
 */
package com.alleria.transactiondetails.api.ewa.list

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.parcel.creators.ModelParcelCreator
import com.alleria.models.api.ewa.EwaTransaction

sealed interface EwaTransactionsOutput : ViewStateParcelable {
  object BackClicked : EwaTransactionsOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<BackClicked> = ModelParcelCreator(9)

    override fun describeContents(): Int = 0

    /**
     * Any BackClicked instance is equal, so copies made by unparceling still match the singleton.
     */
    override fun equals(other: Any?): Boolean = this === other || other is BackClicked

    override fun hashCode(): Int = 1295729448

    override fun toString(): String = "BackClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The singleton carries no state; only a marker value is written
      dest.writeInt(1)
    }
  }

  data class NavigateToTransactionDetails(val transaction: EwaTransaction) : EwaTransactionsOutput {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<NavigateToTransactionDetails> = ModelParcelCreator(11)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Only the transaction is written, passing the caller's flags through unchanged.
      dest.writeParcelable(transaction, flags)
    }
  }

  object CloseClicked : EwaTransactionsOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<CloseClicked> = ModelParcelCreator(10)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

    override fun hashCode(): Int = 901725735

    override fun toString(): String = "CloseClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The same marker as BackClicked; the two are separated only by their creators.
      dest.writeInt(1)
    }
  }
}
