package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.base.api.upc.UpcActiveVirtualCardOutput

/*
 * The CREATORs of UpcActiveVirtualCardOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** UpcActiveVirtualCardOutput.ContinueClicked (as app.terms.ParcelCreator kind 19). */
object UpcActiveVirtualCardOutputContinueClickedCreator : Parcelable.Creator<UpcActiveVirtualCardOutput.ContinueClicked> {
    override fun createFromParcel(parcel: Parcel): UpcActiveVirtualCardOutput.ContinueClicked = run {
            parcel.readInt()
            UpcActiveVirtualCardOutput.ContinueClicked
        }

    override fun newArray(size: Int): Array<UpcActiveVirtualCardOutput.ContinueClicked?> = arrayOfNulls(size)
}
