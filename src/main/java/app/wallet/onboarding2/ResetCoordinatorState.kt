package app.wallet.onboarding2

import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

/**
 * This clears the pending navigation from the coordinator state.
 */
internal object ResetCoordinatorState : (WalletOnboardingCoordinatorStateHolder) -> WalletOnboardingCoordinatorStateHolder {
  /**
   * Only pendingNavigation is cleared; all other fields carry over from the given state.
   */
  override fun invoke(
    state: WalletOnboardingCoordinatorStateHolder,
  ): WalletOnboardingCoordinatorStateHolder =
    state.copy(pendingNavigation = null)
}
