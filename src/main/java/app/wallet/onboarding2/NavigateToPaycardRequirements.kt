package app.wallet.onboarding2

import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput

/**
 * This navigates to the paycard requirements screen.
 *
 * @param input The [PaycardRequirementsInput] that is passed to the paycard requirements screen.
 */
internal data class NavigateToPaycardRequirements(val input: PaycardRequirementsInput) : NavigationAction
