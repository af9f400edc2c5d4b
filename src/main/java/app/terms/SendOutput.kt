package app.terms

/**
 * UI event wrapping a TermsEffect to be sent out as output.
 */
internal data class SendOutput(val output: TermsEffect) : TermsUiEvent
