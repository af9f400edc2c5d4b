package app.wallet.onboarding2

import delegates.resolveOrNull

/**
 * This waits for the KYC source of the view model to provide its value.
 */
suspend fun WalletOnboardingViewModel.awaitCoordinatorState(): Any? {
  // Suspends until the KYC repository yields a value, so it must be called from a coroutine.
  return kycRepository.awaitValue()
}

/**
 * This fetches the wallet account from the preauth repository and resolves the result.
 */
suspend fun WalletOnboardingViewModel.loadInstantCardStatus(): Any? {
  return resolveOrNull(preauthRepository.fetchWalletAccount())
}
