package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType

/*
 * The CREATORs of GooglePayFlowType (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** GooglePayFlowType.AddCard (as app.offers.TypedParcelCreator kind 16). */
object GooglePayFlowTypeAddCardCreator : Parcelable.Creator<GooglePayFlowType.AddCard> {
    override fun createFromParcel(parcel: Parcel): GooglePayFlowType.AddCard = GooglePayFlowType.AddCard(parcel.readString())

    override fun newArray(size: Int): Array<GooglePayFlowType.AddCard?> = arrayOfNulls(size)
}

/** GooglePayFlowType.InitialCardOrder (as app.offers.TypedParcelCreator kind 17). */
object GooglePayFlowTypeInitialCardOrderCreator : Parcelable.Creator<GooglePayFlowType.InitialCardOrder> {
    override fun createFromParcel(parcel: Parcel): GooglePayFlowType.InitialCardOrder = GooglePayFlowType.InitialCardOrder.also { parcel.readInt() }

    override fun newArray(size: Int): Array<GooglePayFlowType.InitialCardOrder?> = arrayOfNulls(size)
}

/** GooglePayFlowType.Success (as app.offers.TypedParcelCreator kind 18). */
object GooglePayFlowTypeSuccessCreator : Parcelable.Creator<GooglePayFlowType.Success> {
    override fun createFromParcel(parcel: Parcel): GooglePayFlowType.Success = GooglePayFlowType.Success.also { parcel.readInt() }

    override fun newArray(size: Int): Array<GooglePayFlowType.Success?> = arrayOfNulls(size)
}
