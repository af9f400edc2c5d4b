package app.rewards.earned

import app.coordinator.StateHolder
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.wallet.AccountState
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder

/**
 * Puts the four values the wallet coordinator loads together (account, organization preferences,
 * EBT card, organization) into its state holder in one update. The card account is taken from the
 * account when there is one; the organization's settings give the direct-deposit auto email, minor
 * accounts, support phone and paycard mode.
 */
class EarnedRewardsStateUpdater(
    private val account: AccountState,
    private val organizationPreferences: OrganizationPreferences,
    private val ebtCardAccount: EbtCardAccount?,
    private val organization: Organization,
) : (StateHolder) -> StateHolder {

    override fun invoke(stateHolder: StateHolder): StateHolder {
        val state = stateHolder as WalletCoordinatorStateHolder
        val settings = organizationPreferences.organizationSettings
        return state.copy(
            accountState = account,
            cardAccount = (account as? AccountState.HasAccount)?.cardAccount ?: state.cardAccount,
            allowMinorAccounts = settings.allowMinorAccounts,
            supportPhone = settings.supportPhone,
            orgHasAutoEmail = settings.directDepositFormAutoEmail,
            paycardMode = settings.paycardMode,
            ebtCardAccount = ebtCardAccount,
            orgName = organization.name,
        )
    }
}
