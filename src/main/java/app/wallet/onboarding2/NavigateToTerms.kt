package app.wallet.onboarding2

import app.terms.TermsState

/**
 * This navigates to the Terms screen, showing one term at a time.
 *
 * @param input The [TermsState] of the term to show, passed as the Terms screen's input.
 */
internal data class NavigateToTerms(val input: TermsState) : NavigationAction
