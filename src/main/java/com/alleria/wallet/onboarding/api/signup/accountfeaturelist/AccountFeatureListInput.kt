/*
 * Carries the card tier and three flags into the account feature list screen. It writes them to
 * the parcel by hand: the tier travels as its enum name, and each flag travels as an int.
 */
package com.alleria.wallet.onboarding.api.signup.accountfeaturelist

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ScreenInput
import account.model.CardTier

data class AccountFeatureListInput(
  val walletAccountType: CardTier,
  val isBusiness: Boolean,
  val showGalveMex: Boolean,
  val isUpgrade: Boolean
) : ScreenInput {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Write order must match the reads in createFromParcel, and each boolean is written as 1 or 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(walletAccountType.name)
    dest.writeInt(if (isBusiness) 1 else 0)
    dest.writeInt(if (showGalveMex) 1 else 0)
    dest.writeInt(if (isUpgrade) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AccountFeatureListInput> =
      object : Parcelable.Creator<AccountFeatureListInput> {
        // Throws if the stored name is null or does not match any CardTier constant.
        override fun createFromParcel(parcel: Parcel): AccountFeatureListInput =
          AccountFeatureListInput(
            CardTier.valueOf(parcel.readString()!!),
            isBusiness = parcel.readInt() == 1,
            showGalveMex = parcel.readInt() == 1,
            isUpgrade = parcel.readInt() == 1,
          )

        override fun newArray(size: Int): Array<AccountFeatureListInput?> = arrayOfNulls(size)
      }
  }
}
