package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput

/*
 * The CREATORs of EwaTransactionDetailsOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** EwaTransactionDetailsOutput.BackClicked (as app.events3.ParcelCreator kind 25). */
object EwaTransactionDetailsOutputBackClickedCreator : Parcelable.Creator<EwaTransactionDetailsOutput.BackClicked> {
    override fun createFromParcel(parcel: Parcel): EwaTransactionDetailsOutput.BackClicked {
            parcel.readInt()
            return EwaTransactionDetailsOutput.BackClicked
    }

    override fun newArray(size: Int): Array<EwaTransactionDetailsOutput.BackClicked?> = arrayOfNulls(size)
}

/** EwaTransactionDetailsOutput.CloseClicked (as app.events3.ParcelCreator kind 26). */
object EwaTransactionDetailsOutputCloseClickedCreator : Parcelable.Creator<EwaTransactionDetailsOutput.CloseClicked> {
    override fun createFromParcel(parcel: Parcel): EwaTransactionDetailsOutput.CloseClicked {
            parcel.readInt()
            return EwaTransactionDetailsOutput.CloseClicked
    }

    override fun newArray(size: Int): Array<EwaTransactionDetailsOutput.CloseClicked?> = arrayOfNulls(size)
}
