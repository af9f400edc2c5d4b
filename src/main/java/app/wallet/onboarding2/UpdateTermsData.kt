package app.wallet.onboarding2

import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

/**
 * This updates the coordinator state with the given terms data.
 *
 * @param terms The [TermsData] to store in the coordinator state.
 */
internal class UpdateTermsData(
  private val terms: TermsData,
) : (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
  /**
   * Only termsData changes; every other field is carried over from the given state.
   */
  override fun invoke(state: WalletOnboardingCoordinatorStateHolder): WalletOnboardingCoordinatorStateHolder =
    state.copy(termsData = terms)
}
