package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import com.alleria.wallet.card.api.shared.setpin.SetPinInput

/*
 * The CREATORs of SetPinInput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** SetPinInput (as app.location.ParcelCreator kind 4). */
object SetPinInputCreator : Parcelable.Creator<SetPinInput> {
    override fun createFromParcel(parcel: Parcel): SetPinInput = SetPinInput(
        	activeCard = parcel.readParcelable<Card>(SetPinInput::class.java.classLoader)!!,
        	showCloseDialog = parcel.readInt() != 0,
        )

    override fun newArray(size: Int): Array<SetPinInput?> = arrayOfNulls(size)
}
