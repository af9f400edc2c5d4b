/*
 * Rebuilds a WithdrawConfirmationInput from a Parcel by reading six values in a fixed order. That
 * order is two ints, an optional parcelable, a required TransferType, a required TransferTypes and
 * a final optional parcelable. Reads are positional, so the order must match how the object was
 * written.
 */
package app.withdraw

import android.os.Parcel
import android.os.Parcelable

import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes

internal class WithdrawConfirmationInputCreator : Parcelable.Creator<WithdrawConfirmationInput> {
    override fun createFromParcel(parcel: Parcel): WithdrawConfirmationInput {
        return WithdrawConfirmationInput(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(WithdrawConfirmationInput::class.java.classLoader),
            parcel.readParcelable<TransferType>(WithdrawConfirmationInput::class.java.classLoader)!!,
            parcel.readParcelable<TransferTypes>(WithdrawConfirmationInput::class.java.classLoader)!!,
            parcel.readParcelable(WithdrawConfirmationInput::class.java.classLoader),
        )
    }

    override fun newArray(size: Int): Array<WithdrawConfirmationInput?> = arrayOfNulls(size)
}
