/*
 * Declares Retrofit calls on the case_url path, a GET and a POST, each returning the response or
 * an ApiError.
 */
package app.coroutines.locations

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.disputes.model.QuavoUrlResponse
import app.model.ApiError
import retrofit2.http.GET
import retrofit2.http.POST

interface QuavoUrlApi {
    @GET("case_url")
    suspend fun getCaseUrl(): Either<QuavoUrlResponse, ApiError>

    @POST("case_url")
    suspend fun createCaseUrl(): Either<QuavoUrlResponse, ApiError>
}
