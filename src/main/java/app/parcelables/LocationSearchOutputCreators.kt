package app.parcelables

import android.os.Parcel
import android.os.Parcelable

/*
 * The CREATORs of LocationSearchOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked (as app.messaging.ModelCreator kind 2). */
object LocationSearchOutputBackClickedCreator : Parcelable.Creator<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked> {
    override fun createFromParcel(parcel: Parcel): com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked = com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked.apply {
            parcel.readInt()
        }

    override fun newArray(size: Int): Array<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked?> = arrayOfNulls(size)
}
