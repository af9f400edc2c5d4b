/*
 * Functions that set terms data in the state of several coordinators: sign-up, account upgrade,
 * unaccepted terms, WeltaFen and wallet onboarding. Most of them use copy, so only termsData
 * changes and all other fields pass through. The two unaccepted-terms updates are the exception:
 * they build a new holder from the terms alone. Any of these functions can be passed where a
 * function from a holder type to the same holder type is expected.
 */
package app.signup

import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorStateHolder
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

/**
 * Returns the sign-up state with these terms in place of the old ones.
 */
internal class TermsStateUpdate(private val terms: TermsData) :
    (SignUpCoordinatorStateHolder) -> SignUpCoordinatorStateHolder {
    override fun invoke(stateHolder: SignUpCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}

internal class TermsUpgradeCoordinatorStateUpdate(private val terms: TermsData) :
    (AccountTypeUpgradeCoordinatorStateHolder) -> AccountTypeUpgradeCoordinatorStateHolder {
    override fun invoke(stateHolder: AccountTypeUpgradeCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}

/**
 * The incoming holder is discarded, and the result holds only the given terms.
 */
internal class AcceptTermsCoordinatorStateUpdate(private val terms: TermsData) :
    (UnacceptedTermsCoordinatorStateHolder) -> UnacceptedTermsCoordinatorStateHolder {
    override fun invoke(stateHolder: UnacceptedTermsCoordinatorStateHolder) =
        UnacceptedTermsCoordinatorStateHolder(terms)
}

/**
 * Behaves the same as AcceptTermsCoordinatorStateUpdate: it returns a new holder built from the
 * terms alone.
 */
internal class TermsCoordinatorStateUpdate(private val terms: TermsData) :
    (UnacceptedTermsCoordinatorStateHolder) -> UnacceptedTermsCoordinatorStateHolder {
    override fun invoke(stateHolder: UnacceptedTermsCoordinatorStateHolder) =
        UnacceptedTermsCoordinatorStateHolder(terms)
}

/**
 * Copies the terms into WeltaFen state and leaves its other fields as they were.
 */
internal class HandleTermsClickedTermsStateUpdate(private val terms: TermsData) :
    (WeltaFenCoordinatorStateHolder) -> WeltaFenCoordinatorStateHolder {
    override fun invoke(stateHolder: WeltaFenCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}

/**
 * Copies the terms into wallet-onboarding state and keeps its other fields.
 */
internal class WalletTermsStateUpdate(private val terms: TermsData) :
    (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
    override fun invoke(stateHolder: WalletOnboardingCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}

/**
 * Same result as WalletTermsStateUpdate for the same terms and state.
 */
internal class TermsClickedTermsStateUpdate(private val terms: TermsData) :
    (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
    override fun invoke(stateHolder: WalletOnboardingCoordinatorStateHolder) =
        stateHolder.copy(termsData = terms)
}
