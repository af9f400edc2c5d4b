/*
 * Declares the Retrofit endpoint that posts a location search request as the body and returns
 * either a response list or an ApiError.
 */
package app.searchlocations

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.searchlocations.model.UnauthenticatedSearchLocationRequest
import com.alleria.networking.impl.manager.searchlocations.model.UnauthenticatedSearchLocationResponse
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface UnauthenticatedSearchLocationsService {

    /**
     * Retrofit resolves the relative path "search" against its base URL.
     */
    @o_2("search")
    suspend fun search(@a_2 request: UnauthenticatedSearchLocationRequest): Either<List<UnauthenticatedSearchLocationResponse>, ApiError>
}
