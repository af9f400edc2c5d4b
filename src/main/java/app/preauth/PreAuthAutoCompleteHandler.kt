package app.preauth

import app.model.Failure
import app.model.Success
import autocomplete.AutoCompleteRepository

/** Place suggestions while the user types, before the user has a token. */
class PreAuthAutoCompleteHandler internal constructor(private val autoCompleteManager: AutoCompleteRepository) {

    /** The cities matching what was typed; a failed look-up suggests nothing. */
    suspend fun searchCities(query: String): List<*> =
        when (val result = autoCompleteManager.fetchLocations(query)) {
            is Success -> result.value
            is Failure -> emptyList<Any>()
        }
}
