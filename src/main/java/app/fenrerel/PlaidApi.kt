/*
 * Declares the Retrofit endpoints for connections and link tokens, with paths resolved against the
 * Retrofit instance's base URL. Each method is suspend and returns Either instead of a Response.
 * The Retrofit instance therefore needs a call adapter that wraps results in Either. Request
 * bodies are serialized by whatever converter that instance is built with.
 */
package app.fenrerel

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionRequest
import com.alleria.networking.impl.manager.plaid.model.PlaidConnectionResponse
import com.alleria.networking.impl.manager.plaid.model.FenreRelTokenRequest
import com.alleria.networking.impl.manager.plaid.model.FenreRelTokenResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PlaidApi {

    /**
     * The version argument is appended as the query string ?version=<n>.
     */
    @POST("connections")
    suspend fun createConnection(
        @Body plaidConnectionRequest: PlaidConnectionRequest,
        @Query("version") version: Int
    ): Either<PlaidConnectionResponse, ApiError>

    /**
     * It shares the POST path but uses PUT, and it yields a bare ConnectionResponse.
     */
    @PUT("connections")
    suspend fun updateConnection(
        @Body plaidConnectionRequest: PlaidConnectionRequest
    ): Either<PlaidConnectionResponse.ConnectionResponse, ApiError>

    @GET("connections")
    suspend fun fetchConnections(): Either<List<PlaidConnectionResponse.ConnectionResponse>, ApiError>

    /**
     * The id fills the {id} path segment.
     */
    @DELETE("connections/{id}")
    suspend fun getConnection(
        @Path("id")
        id: Long
    ): Either<Unit, ApiError>

    @POST("link-token")
    suspend fun createLinkToken(
        @Body requestBody: FenreRelTokenRequest
    ): Either<FenreRelTokenResponse, ApiError>

}
