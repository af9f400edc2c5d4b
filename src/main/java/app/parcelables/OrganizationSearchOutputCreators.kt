package app.parcelables

import android.os.Parcel
import android.os.Parcelable

/*
 * The CREATORs of OrganizationSearchOutput (a screen API type): each reads what the type writes in writeToParcel, as
 * the shared R8 creator named at it did, so the type no longer depends on what that creator also builds.
 */

/** com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked (as app.messaging.ModelCreator kind 8). */
object OrganizationSearchOutputBackClickedCreator : Parcelable.Creator<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked> {
    override fun createFromParcel(parcel: Parcel): com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked = com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked.apply {
            parcel.readInt()
        }

    override fun newArray(size: Int): Array<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked?> = arrayOfNulls(size)
}

/** com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed (as app.messaging.ModelCreator kind 9). */
object OrganizationSearchOutputChildOrganizationsClosedCreator : Parcelable.Creator<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed> {
    override fun createFromParcel(parcel: Parcel): com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed = com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed.apply {
            parcel.readInt()
        }

    override fun newArray(size: Int): Array<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed?> = arrayOfNulls(size)
}

/** com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch (as app.messaging.ModelCreator kind 14). */
object OrganizationSearchOutputSkipOrganizationSearchCreator : Parcelable.Creator<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch> {
    override fun createFromParcel(parcel: Parcel): com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch = com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch.apply {
            parcel.readInt()
        }

    override fun newArray(size: Int): Array<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch?> = arrayOfNulls(size)
}
