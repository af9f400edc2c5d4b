/*
 * A TermsEvent data class holding one URL; equal URLs give equal events.
 */
package app.terms

internal data class HandleLinkClick(val url: String) : TermsEvent
