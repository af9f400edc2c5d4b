package app.wallet.onboarding2

import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerInput

/**
 * This navigates to the Card Terms Primer screen.
 *
 * @param input The [CardTermsPrimerInput] that is passed when navigating to the Card Terms Primer screen.
 */
internal data class NavigateToCardTermsPrimer(val input: CardTermsPrimerInput) : NavigationAction
