package app.wallet.onboarding2

import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedInput

/**
 * This navigates to the Account Approved screen.
 *
 * @param input The [AccountApprovedInput] that is passed when navigating to the Account Approved screen.
 */
internal data class NavigateToAccountApproved(val input: AccountApprovedInput) : NavigationAction
