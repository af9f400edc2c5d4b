package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput

/*
 * The CREATORs of CardOrderConfirmationOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** CardOrderConfirmationOutput.BackClicked (as app.reflection.bridge.ParcelCreator kind 29). */
object CardOrderConfirmationOutputBackClickedCreator : Parcelable.Creator<CardOrderConfirmationOutput.BackClicked> {
    override fun createFromParcel(parcel: Parcel): CardOrderConfirmationOutput.BackClicked = run { parcel.readInt(); CardOrderConfirmationOutput.BackClicked }

    override fun newArray(size: Int): Array<CardOrderConfirmationOutput.BackClicked?> = arrayOfNulls(size)
}
