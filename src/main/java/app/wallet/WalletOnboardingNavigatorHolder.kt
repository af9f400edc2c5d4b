package app.wallet

/**
 * The wallet onboarding navigator as other flows hold it: they listen for the account status
 * screen's output under [accountStatusResultKey].
 */
interface WalletOnboardingNavigatorHolder {
    /** The fragment result key under which the account status screen sends its output. */
    val accountStatusResultKey: String
}
