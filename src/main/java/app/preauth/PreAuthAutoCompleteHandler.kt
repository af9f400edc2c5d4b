package app.preauth

import autocomplete.AutoCompleteRepository

/**
 * Only holds its autocomplete repository; it declares no members of its own.
 */
class PreAuthAutoCompleteHandler internal constructor(private val autoCompleteManager: AutoCompleteRepository)
