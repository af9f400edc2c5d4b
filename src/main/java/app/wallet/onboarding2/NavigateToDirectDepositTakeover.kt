package app.wallet.onboarding2

import com.alleria.models.api.wallet.CardAccount

/**
 * This navigates to the Direct Deposit Takeover screen.
 */
internal data class NavigateToDirectDepositTakeover(val cardAccount: CardAccount) : NavigationAction
