/*
 * Navigation event to the terms screen that passes a TermsState as its input.
 */
package app.weltafen.coordinator

import app.terms.TermsState

data class NavigateToTerms(val input: TermsState) : SignUpNavigationEvent
