package app.withdraw

import android.os.Parcel
import android.os.Parcelable

import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationStateHolder
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes

/**
 * Rebuilds a WithdrawConfirmationStateHolder from a Parcel in the same positional layout as the
 * input creator. The layout is two ints, an optional parcelable, a required TransferType, a
 * required TransferTypes and an optional parcelable. A null in either required slot fails at the
 * !! with NullPointerException.
 */
internal class WithdrawConfirmationStateHolderCreator : Parcelable.Creator<WithdrawConfirmationStateHolder> {
    override fun createFromParcel(parcel: Parcel): WithdrawConfirmationStateHolder {
        return WithdrawConfirmationStateHolder(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(WithdrawConfirmationStateHolder::class.java.classLoader),
            parcel.readParcelable<TransferType>(WithdrawConfirmationStateHolder::class.java.classLoader)!!,
            parcel.readParcelable<TransferTypes>(WithdrawConfirmationStateHolder::class.java.classLoader)!!,
            parcel.readParcelable(WithdrawConfirmationStateHolder::class.java.classLoader),
        )
    }

    override fun newArray(size: Int): Array<WithdrawConfirmationStateHolder?> = arrayOfNulls(size)
}
