/*
 * Fetches location suggestions for an address. The repository builds the request from the address
 * text and, on success, returns only the response's location list. Any failure is passed through
 * unchanged.
 */
package autocomplete

import app.model.ApiError
import app.model.Failure
import app.model.Success
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteRequest

internal class AutoCompleteRepository(private val service: AutoCompleteService) {
  suspend fun fetchLocations(
    fullAddress: String
  ): Either<List<*>, ApiError> {
    val autoCompleteRequest = AutoCompleteRequest(fullAddress)
    return when (val result = service.autocompleteLocations(autoCompleteRequest)) {
      is Success -> Success(result.value.location)
      is Failure -> result
    }
  }
}
