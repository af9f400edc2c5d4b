/*
 * Declares the Retrofit endpoint that POSTs an ATM search, with paging and distance in the query
 * string and the coordinates as the JSON body.
 */
package mastercard

import com.alleria.networking.impl.manager.mastercard.model.AtmSearchRequest
import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface MastercardService {
    /**
     * Returns the raw Response so callers can check the status and read the error body themselves.
     */
    @POST("locations/atms/searches")
    suspend fun searchAtms(
        @Query("offset") pageOffset: String,
        @Query("limit") limit: String,
        @Query("distance") distance: Int,
        @Query("distanceUnit") distanceUnit: String,
        @Body request: AtmSearchRequest
    ): Response<AtmsResponse?>
}
