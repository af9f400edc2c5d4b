/*
 * Holds the card account and the org-login flag as coordinator state and flattens them into a
 * Parcel so the state can be restored later. writeToParcel and CREATOR must stay in step: the flag
 * goes first as an int, then the card account as a Parcelable.
 */
package com.alleria.wallet.directdeposit.impl.takeover

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.CardAccount

internal data class DirectDepositTakeOverStateHolder(
  val cardAccount: CardAccount,
  val orgHasLogin: Boolean,
) : StateHolder {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DirectDepositTakeOverStateHolder> =
      object : Parcelable.Creator<DirectDepositTakeOverStateHolder> {
        // Read in the order writeToParcel writes: the flag, then the card account.
        override fun createFromParcel(source: Parcel): DirectDepositTakeOverStateHolder {
          val orgHasLogin = source.readInt() != 0
          // If a null card account was written, readParcelable returns null and the !! throws
          // rather than building a holder with no account.
          val cardAccount = source.readParcelable<CardAccount>(CardAccount::class.java.classLoader)!!
          return DirectDepositTakeOverStateHolder(cardAccount, orgHasLogin)
        }

        override fun newArray(size: Int): Array<DirectDepositTakeOverStateHolder?> = arrayOfNulls(size)
      }
  }

  override fun describeContents(): Int = 0

  /**
   * Example: with orgHasLogin true, Boolean.hashCode gives 1231, so the result is 1231 * 31 =
   * 38161 plus the card account's hash.
   */
  override fun hashCode(): Int = orgHasLogin.hashCode() * 31 + cardAccount.hashCode()

  override fun toString(): String =
    "DirectDepositTakeOverStateHolder(orgHasLogin=$orgHasLogin, cardAccount=$cardAccount)"

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
    dest.writeInt(if (orgHasLogin) 1 else 0)
    dest.writeParcelable(cardAccount, flags)
  }
}
