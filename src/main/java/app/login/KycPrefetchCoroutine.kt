package app.login

/**
 * One of the two requests the log-in makes for a user from an external sign-up, chosen by [type]:
 * 0 the organisation settings of the selected location, any other type the card account.
 */
class KycPrefetchCoroutine(
    val viewModel: LoginCoordinatorViewModel,
    val type: Int
) {
    suspend fun prefetch(): Any? {
        return if (type != 0) {
            viewModel.walletAccountRepository.getCardAccount()
        } else {
            // The settings are looked up by the location id read at call time; without one there are
            // none to read.
            viewModel.locationRepository.getPreferences().locationId?.let { viewModel.payRepository.getOrganizationSettings(it) }
        }
    }
}
