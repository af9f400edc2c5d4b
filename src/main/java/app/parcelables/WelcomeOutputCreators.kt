package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.base.api.welcome.WelcomeOutput

/*
 * The CREATORs of WelcomeOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** WelcomeOutput.Continue (as app.terms.ParcelCreator kind 29). */
object WelcomeOutputContinueCreator : Parcelable.Creator<WelcomeOutput.Continue> {
    override fun createFromParcel(parcel: Parcel): WelcomeOutput.Continue = run {
            parcel.readInt()
            WelcomeOutput.Continue
        }

    override fun newArray(size: Int): Array<WelcomeOutput.Continue?> = arrayOfNulls(size)
}
