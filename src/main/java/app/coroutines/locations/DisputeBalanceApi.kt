/*
 * Declares the Retrofit GET call for the dispute balance, returning either the response or an
 * ApiError.
 */
package app.coroutines.locations

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.disputes.model.DisputeBalanceResponse
import app.model.ApiError
import retrofit2.http.GET

interface DisputeBalanceApi {
    @GET("p2/dispute_balance")
    suspend fun fetchDisputeBalance(): Either<DisputeBalanceResponse, ApiError>
}
