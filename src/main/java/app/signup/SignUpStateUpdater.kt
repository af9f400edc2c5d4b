/*
 * Transforms a SignUpCoordinatorStateHolder using a fixed Organization, and an integer mode chosen
 * at construction decides which fields are overwritten. Because the class implements a function
 * type, an instance can be passed anywhere a holder-to-holder transform is expected. Every call
 * applies the same organization and mode.
 */
package app.signup

import app.util.toOrgId
import com.alleria.models.api.organizations.Organization
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason.OrgSearchDeepLink
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

internal class SignUpStateUpdater(
    private val organization: Organization,
    private val mode: Int,
) : (SignUpCoordinatorStateHolder) -> SignUpCoordinatorStateHolder {

    override fun invoke(state: SignUpCoordinatorStateHolder): SignUpCoordinatorStateHolder {
        // Only modes 0 and 1 have their own branches, and every other value, such as 2 or -1,
        // falls to the else branch. That branch keeps the incoming orgId and instead sets the
        // OrgSearchDeepLink reason, the redirect deeplink, the org name and the auto-join flag.
        return when (mode) {
            // Modes 0 and 1 set the org id and clear the holder's second property.
            0 -> state.copy(
                orgId = organization.id.toOrgId(),
                null,
                isAutoJoinDefaultLocation = organization.autoJoinDefaultLocation
            )
            // Unlike mode 0, this mode keeps the incoming isAutoJoinDefaultLocation value.
            1 -> state.copy(
                orgId = organization.id.toOrgId(),
                null
            )
            else -> state.copy(
                appIntroductionNavigationReason = OrgSearchDeepLink(organization),
                redirectUrl = organization.onboardingRedirectDeeplink,
                selectedOrgName = organization.name,
                isAutoJoinDefaultLocation = organization.autoJoinDefaultLocation,
            )
        }
    }
}
