/*
 * Immutable NavigationEvent that carries a TermsState as its input.
 */
package app.signup

import app.terms.TermsState

internal data class NavigateToTerms(
    val input: TermsState,
) : NavigationEvent
