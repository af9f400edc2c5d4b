/*
 * Functions that copy an organization-search redirect into coordinator state: the deep link and
 * the name of the chosen organization. Both fields come from one redirect, so they always describe
 * the same organization.
 */
package app.signup

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorStateHolder
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

/**
 * For sign-up state, the deep link goes into redirectUrl and the organization name into
 * selectedOrgName; other fields are kept.
 */
internal class RedirectStateUpdate(
    private val redirect: OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect
) :
    (SignUpCoordinatorStateHolder) -> SignUpCoordinatorStateHolder {
    override fun invoke(
        stateHolder: SignUpCoordinatorStateHolder
    ) =
        stateHolder.copy(
            redirectUrl = redirect.deepLink,
            selectedOrgName = redirect.organization.name
        )
}

/**
 * Applies the same redirect to add-workplace state: the deep link and the organization name.
 */
internal class ValuePropositionMarketingDeepLinkStateUpdate(
    private val redirect: OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect
) :
    (MileRoCoordinatorStateHolder) -> MileRoCoordinatorStateHolder {
    /**
     * Here the link goes into redirectDeeplink, the field name this holder uses.
     */
    override fun invoke(
        stateHolder: MileRoCoordinatorStateHolder
    ) =
        stateHolder.copy(
            redirectDeeplink = redirect.deepLink,
            selectedOrgName = redirect.organization.name
        )
}
