/*
 * A TermsUiEvent data class holding one URL; instances compare by that URL.
 */
package app.terms

internal data class LaunchUrl(val url: String) : TermsUiEvent
