package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.DepositType

/*
 * The CREATORs of DepositType (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** DepositType.Cash (as account.model.ParcelableFactory kind 8). */
object DepositTypeCashCreator : Parcelable.Creator<DepositType.Cash> {
    override fun createFromParcel(parcel: Parcel): DepositType.Cash {
          val value = parcel.readInt()
          return DepositType.Cash
    }

    override fun newArray(size: Int): Array<DepositType.Cash?> = arrayOfNulls(size)
}

/** DepositType.Check (as account.model.ParcelableFactory kind 9). */
object DepositTypeCheckCreator : Parcelable.Creator<DepositType.Check> {
    override fun createFromParcel(parcel: Parcel): DepositType.Check {
          val value = parcel.readInt()
          return DepositType.Check
    }

    override fun newArray(size: Int): Array<DepositType.Check?> = arrayOfNulls(size)
}
