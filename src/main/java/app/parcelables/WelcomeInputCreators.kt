package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.base.api.welcome.WelcomeInput

/*
 * The CREATORs of WelcomeInput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** WelcomeInput (as app.terms.ParcelCreator kind 28). */
object WelcomeInputCreator : Parcelable.Creator<WelcomeInput> {
    override fun createFromParcel(parcel: Parcel): WelcomeInput = WelcomeInput(parcel.readInt() != 0, parcel.readString().orEmpty())

    override fun newArray(size: Int): Array<WelcomeInput?> = arrayOfNulls(size)
}
