package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Card
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput

/*
 * The CREATORs of SetPinOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** SetPinOutput.Failure (as app.location.ParcelCreator kind 5). */
object SetPinOutputFailureCreator : Parcelable.Creator<SetPinOutput.Failure> {
    override fun createFromParcel(parcel: Parcel): SetPinOutput.Failure = SetPinOutput.Failure(parcel.readParcelable<Card>(SetPinOutput.Failure::class.java.classLoader)!!)

    override fun newArray(size: Int): Array<SetPinOutput.Failure?> = arrayOfNulls(size)
}

/** SetPinOutput.Success (as app.location.ParcelCreator kind 6). */
object SetPinOutputSuccessCreator : Parcelable.Creator<SetPinOutput.Success> {
    override fun createFromParcel(parcel: Parcel): SetPinOutput.Success = SetPinOutput.Success(parcel.readParcelable<Card>(SetPinOutput.Success::class.java.classLoader)!!)

    override fun newArray(size: Int): Array<SetPinOutput.Success?> = arrayOfNulls(size)
}
