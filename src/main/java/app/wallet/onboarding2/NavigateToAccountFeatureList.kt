package app.wallet.onboarding2

import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput

/**
 * This navigates to the Account Feature List screen.
 *
 * @param input The [AccountFeatureListInput] that is passed when navigating to the Account Feature List screen.
 */
internal data class NavigateToAccountFeatureList(val input: AccountFeatureListInput) : NavigationAction
