/*
 * Hands the landing screen's results to its coordinator as parcelable values that write their own
 * fields and take a static CREATOR from the shared ParcelCreator; the interface-wide @Suppress
 * covers each unchecked cast of that creator to the typed Creator. A reader must take fields back
 * in the order writeToParcel puts them down.
 */
package com.alleria.wallet.valsavex.impl.landing

import android.os.Parcel
import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.wallet.core.impl.main.ParcelCreator

/**
 * What the EBT landing screen hands back to its coordinator.
 */
@Suppress("UNCHECKED_CAST")
sealed interface ValsaVexLandingOutput : ViewStateParcelable {

  data class CheckBalanceClicked(
    val fromTour: Boolean,
    val sessionToken: String?
  ) : ValsaVexLandingOutput {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (fromTour) 1 else 0)
      parcel.writeString(sessionToken)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CheckBalanceClicked> = ParcelCreator(26) as Parcelable.Creator<CheckBalanceClicked>
    }
  }

  data object CloseClicked : ValsaVexLandingOutput {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CloseClicked> = ParcelCreator(27) as Parcelable.Creator<CloseClicked>
  }

  data class FinishTransferClicked(
    val pendingTransfer: EbtTransferRequestData,
    val sessionToken: String?
  ) : ValsaVexLandingOutput {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // writeParcelable records the class name before the request's own fields, so reading it back
      // needs a class loader that can see EbtTransferRequestData.
      parcel.writeParcelable(pendingTransfer, flags)
      parcel.writeString(sessionToken)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<FinishTransferClicked> = ParcelCreator(28) as Parcelable.Creator<FinishTransferClicked>
    }
  }

  data class TransferToWalletClicked(
    val sessionToken: String?,
    val lastUpdateTime: Long?
  ) : ValsaVexLandingOutput {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // A presence flag comes before the timestamp: null writes only 0, while 1500L writes 1 and
      // then 1500, and the session token always comes last.
      if (lastUpdateTime == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeLong(lastUpdateTime)
      }
      parcel.writeString(sessionToken)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Combines the same two fields equals uses: a null time with token hash h gives h, and a time
     * of 2 gives 2 * 31 + h = 62 + h.
     */
    override fun hashCode(): Int {
      return (lastUpdateTime?.hashCode() ?: 0) * 31 + (sessionToken?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "TransferToWalletClicked(lastUpdateTime=$lastUpdateTime, sessionToken=$sessionToken)"
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TransferToWalletClicked> = ParcelCreator(29) as Parcelable.Creator<TransferToWalletClicked>
    }
  }
}
