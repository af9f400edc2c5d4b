/*
 * The update is one object that works wherever a plain (Any) -> Any transform is expected, so the
 * same settings can be applied to stored preferences and to several screen state holders. Each
 * call returns a copy of its argument with the fields that depend on the settings replaced.
 */
package app.preauth

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverStateHolder

/**
 * Applies [OrganizationSettings] to [OrganizationPreferences] or to one of the
 * state holders that depend on them.
 */
internal class OrganizationUpdate(
    private val settings: OrganizationSettings
) : (Any) -> Any {
    /**
     * Dispatches on runtime type. For ACH copy state, isLocationlessFlow is true only when
     * preconfiguredDD and hasLogin are both true. Any type not matched above is cast to
     * ContactSupportCoordinatorStateHolder, so other input throws ClassCastException.
     */
    override fun invoke(current: Any): Any = when (current) {
        is OrganizationPreferences -> current.copy(
            organizationSettings = settings,
            isChatEnabledForOrganization = settings.supportChatEnabled,
        )

        is DirectDepositAchCopyStateHolder -> current.copy(
            hasLogin = settings.hasLogin,
            loginPortalUrl = settings.loginURL,
            portalName = settings.portalName,
            isLocationlessFlow = settings.preconfiguredDD && settings.hasLogin
        )

        is DirectDepositTakeOverStateHolder -> current.copy(
            cardAccount = current.cardAccount,
            orgHasLogin = settings.hasLogin
        )

        else -> (current as ContactSupportCoordinatorStateHolder).copy(
            orgSettings = settings,
        )
    }
}
