package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.TransferType

/*
 * The CREATORs of TransferType (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** TransferType (as account.model.ParcelableFactory kind 20). */
object TransferTypeCreator : Parcelable.Creator<TransferType> {
    override fun createFromParcel(parcel: Parcel): TransferType {
          return TransferType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TransferType?> = arrayOfNulls(size)
}
