package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.signup.api.deeplink.ActivateInstantCardDeepLink

/*
 * The CREATORs of ActivateInstantCardDeepLink (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** ActivateInstantCardDeepLink (as app.contract.SwitchingParcelCreator kind 21). */
object ActivateInstantCardDeepLinkCreator : Parcelable.Creator<ActivateInstantCardDeepLink> {
    override fun createFromParcel(parcel: Parcel): ActivateInstantCardDeepLink = ActivateInstantCardDeepLink(
            parcel.readString()!!
        )

    override fun newArray(size: Int): Array<ActivateInstantCardDeepLink?> = arrayOfNulls(size)
}
