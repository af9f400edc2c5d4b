/*
 * Lists the two stateless results the transaction detail screen can emit, close and back, as
 * parcelable view state. Each singleton compares equal to any instance of its own type, uses a
 * constant hash, and writes the same single marker to a Parcel. Which result was sent therefore
 * depends on the creator used to read it.
 */
package com.alleria.transactiondetails.api.ewa.details

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import app.parcelables.EwaTransactionDetailsOutputBackClickedCreator
import app.parcelables.EwaTransactionDetailsOutputCloseClickedCreator

sealed interface EwaTransactionDetailsOutput : ViewStateParcelable {
  object CloseClicked : EwaTransactionDetailsOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<CloseClicked> = EwaTransactionDetailsOutputCloseClickedCreator as Parcelable.Creator<CloseClicked>

    override fun describeContents(): Int = 0

    /**
     * Equality by type lets an instance recreated from a parcel compare equal to the singleton.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CloseClicked

    override fun hashCode(): Int = 1802138646

    override fun toString(): String = "CloseClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The singleton carries no state; only a marker value is written
      dest.writeInt(1)
    }
  }

  object BackClicked : EwaTransactionDetailsOutput {
    @JvmField
    val CREATOR: Parcelable.Creator<BackClicked> = EwaTransactionDetailsOutputBackClickedCreator as Parcelable.Creator<BackClicked>

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = this === other || other is BackClicked

    /**
     * A constant hash stays consistent with the type-based equals.
     */
    override fun hashCode(): Int = 493491033

    override fun toString(): String = "BackClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The bytes match CloseClicked's; only the creator used decides that this reads back as
      // BackClicked.
      dest.writeInt(1)
    }
  }
}
