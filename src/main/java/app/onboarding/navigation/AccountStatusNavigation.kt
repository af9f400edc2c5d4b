/*
 * Fills a DestinationState so the account status fragment opens with the given input and the
 * Present animation; an instance can be passed wherever a (DestinationState) -> Unit is expected.
 */
package app.onboarding.navigation

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment
import app.navigation.fragments.DestinationState

internal class AccountStatusNavigation(
    private val activity: UpcOnboardingCoordinatorActivity,
    private val input: AccountStatusInput,
    // Both variants configure the same destination
    private val variant: Int,
) : (DestinationState) -> Unit {

    override fun invoke(destination: DestinationState) = with(destination) {
        // Fails fast when the navigator has not been injected yet
        activity.walletOnboardingNavigator
        clazz = AccountStatusFragment::class.java
        // The label is needed because inside with(destination) a bare input names the
        // destination's own property, not this class's.
        this.input = this@AccountStatusNavigation.input
        config = AnimationType.Present
    }

}
