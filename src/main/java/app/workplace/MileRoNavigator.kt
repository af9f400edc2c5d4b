package app.workplace

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.theme.LocationMode
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import javax.inject.Inject

/**
 * The search screens of the add-workplace flow (MileRoCoordinatorActivity): each call builds the
 * fragment with its input under "input_key". The screens report under their own keys, which the
 * caller passes as [fragmentResultId] and listens on; the redirect deeplink stays with the
 * coordinator, which opens it once an organization with one is chosen.
 */
class MileRoNavigator @Inject constructor() {

    fun toOrganizationSearch(redirectDeeplink: String?, allowCancel: Boolean, fragmentResultId: String): Fragment =
        OrganizationSearchFragment().withInput(OrganizationSearchInput(LocationMode.SignUp, null, null))

    /** The city search, in the chosen organization [orgId] if any; [allowCancel] shows its close button. */
    fun toCitySearch(
        redirectDeeplink: String?, allowCancel: Boolean, fragmentResultId: String, locationMode: LocationMode,
        orgId: Long? = null, orgName: String = "",
    ): Fragment =
        CitySearchFragment().withInput(CitySearchInput(orgId, orgName, allowCancel))

    fun toLocationSearch(
        selectedOrgId: Long?,
        selectedOrgType: LocationMode,
        redirectDeeplink: String?,
        allowCancel: Boolean,
        fragmentResultId: String,
        searchString: String = "",
        locations: List<Parcelable> = emptyList(),
    ): Fragment =
        LocationSearchFragment().withInput(LocationSearchInput(LocationSelectionFlow.ADD_WORKPLACE, selectedOrgId, searchString, locations))

    private fun Fragment.withInput(input: Any): Fragment = apply {
        arguments = bundleOf("input_key" to input)
    }
}
