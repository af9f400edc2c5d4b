package app.wallet.onboarding2

import delegates.resolveOrNull

/**
 * This waits for the wallet source of the view model to provide its value.
 */
internal suspend fun WalletOnboardingViewModel.awaitCoordinatorState(): Any? {
  // Suspends until the wallet repository yields its stored preferences (SuspendSource.awaitValue),
  // so it must be called from a coroutine.
  return walletRepository.getWalletPreferences()
}

/**
 * This fetches the wallet account from the wallet account repository and resolves the result.
 */
internal suspend fun WalletOnboardingViewModel.loadInstantCardStatus(): Any? {
  return walletAccountRepository.fetchWalletAccount().resolveOrNull()
}
