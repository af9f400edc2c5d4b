/*
 * Retrofit interface for one suspend POST to get_city_name, with the request as the body and
 * either the locations response or an ApiError as the result.
 */
package autocomplete

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteLocationsResponse
import com.alleria.networking.impl.manager.autocomplete.model.AutoCompleteRequest
import retrofit2.http.Body
import retrofit2.http.POST

internal interface AutoCompleteService {
  @POST("get_city_name")
  suspend fun autocompleteLocations(
    @Body autocompleteRequest: AutoCompleteRequest
  ): Either<AutoCompleteLocationsResponse, ApiError>
}
