package app.login

class KycPrefetchCoroutine(
    val viewModel: LoginCoordinatorViewModel,
    val type: Int
) {
    // Type 0 refreshes the pay account, any other type the wallet account.
    suspend fun prefetch(): Any? {
        return if (type != 0) {
            viewModel.walletAccountRepository.fetchWalletAccount()
        } else {
            // The pay account is looked up by the preferences id read at call time.
            viewModel.payRepository.fetchAccount(viewModel.locationRepository.getPreferences().id)
        }
    }
}
