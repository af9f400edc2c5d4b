package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import onboarding.TermsFlow
import com.alleria.onboarding.base.api.terms.TermsStateHolder

/*
 * The CREATORs of TermsStateHolder (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** TermsStateHolder (as app.terms.ParcelCreator kind 2). */
object TermsStateHolderCreator : Parcelable.Creator<TermsStateHolder> {
    override fun createFromParcel(parcel: Parcel): TermsStateHolder = TermsStateHolder(
            TermsFlow.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

    override fun newArray(size: Int): Array<TermsStateHolder?> = arrayOfNulls(size)
}
