/*
 * Functions that take a coordinator state and return it with the accepted terms set, one per
 * coordinator type. Each one replaces only termsData through copy, so all other state passes
 * through as it was.
 */
package app.signup

import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorStateHolder
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

/**
 * Called with a sign-up state, it returns the copy that carries these terms.
 */
internal class AcceptTermsStateUpdate(private val terms: TermsData) :
    (SignUpCoordinatorStateHolder) -> SignUpCoordinatorStateHolder {
    override fun invoke(stateHolder: SignUpCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}

internal class AcceptTermsUpgradeCoordinatorStateUpdate(private val terms: TermsData) :
    (AccountTypeUpgradeCoordinatorStateHolder) -> AccountTypeUpgradeCoordinatorStateHolder {
    override fun invoke(stateHolder: AccountTypeUpgradeCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}

/**
 * Same update for the WeltaFen coordinator state.
 */
internal class HandleTermsAcceptedTermsStateUpdate(private val terms: TermsData) :
    (WeltaFenCoordinatorStateHolder) -> WeltaFenCoordinatorStateHolder {
    override fun invoke(stateHolder: WeltaFenCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}
