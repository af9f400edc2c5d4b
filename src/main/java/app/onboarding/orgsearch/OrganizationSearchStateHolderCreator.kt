/*
 * Rebuilds an OrganizationSearchStateHolder from a Parcel by reading its fields one after another
 * in a fixed order. The organization list is read as a count followed by that many parcelables.
 */
package app.onboarding.orgsearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

class OrganizationSearchStateHolderCreator : Parcelable.Creator<OrganizationSearchStateHolder> {
    /**
     * Reads must follow the exact order the fields were written. Booleans come back as ints, where
     * any non-zero value means true. searchQuery and originalOrgId throw if the parcel holds null,
     * while parentOrgId may be null.
     */
    override fun createFromParcel(
        parcel: Parcel,
    ): OrganizationSearchStateHolder = OrganizationSearchStateHolder(
        isSearchBarRequestingFocus = parcel.readInt() != 0,
        showSkip = parcel.readInt() != 0,
        showClose = parcel.readInt() != 0,
        showBack = parcel.readInt() != 0,
        searchQuery = parcel.readString()!!,
        isLoading = parcel.readInt() != 0,
        organizations = readOrganizations<Organization>(parcel),
        canLoadMoreOrganizations = parcel.readInt() != 0,
        currentOrganizationsPage = parcel.readInt(),
        originalOrgId = parcel.readString()!!,
        parentOrgId = parcel.readString(),
    )

    override fun newArray(size: Int): Array<OrganizationSearchStateHolder?> = arrayOfNulls(size)

    // Reads a count-prefixed list of parcelables using the state holder's class loader.
    @Suppress("UNCHECKED_CAST")
    private fun <T> readOrganizations(parcel: Parcel): ArrayList<T> {
        // A count of 0 yields an empty list, and each element is cast to T without a check.
        val size = parcel.readInt()
        val organizations = ArrayList<T>(size)
        for (index in 0 until size) {
            organizations.add(
                parcel.readParcelable<Parcelable>(OrganizationSearchStateHolder::class.java.classLoader) as T,
            )
        }
        return organizations
    }
}
