package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput

/*
 * The CREATORs of EwaTransactionDetailsInput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** EwaTransactionDetailsInput (as app.events3.ParcelCreator kind 24). */
object EwaTransactionDetailsInputCreator : Parcelable.Creator<EwaTransactionDetailsInput> {
    override fun createFromParcel(parcel: Parcel): EwaTransactionDetailsInput {
            return EwaTransactionDetailsInput(
                    parcel.readParcelable<EwaTransaction>(EwaTransactionDetailsInput::class.java.classLoader) as EwaTransaction,
                    parcel.readInt() != 0
            )
    }

    override fun newArray(size: Int): Array<EwaTransactionDetailsInput?> = arrayOfNulls(size)
}
