package app.terms

import termsui.TermsResult

/**
 * UI event wrapping a terms output (a TermsResult) to be sent out to the coordinator.
 */
internal data class SendOutput(val output: TermsResult) : TermsUiEvent
