package terms

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.terms.model.TermResponse
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The signed-in user's terms: those still to accept, and the submission of accepted ones (name and version of each). */
interface TermsApi {
    @GET("terms/show")
    suspend fun fetchShowTerms(): Either<List<TermResponse>, ApiError>

    @POST("terms")
    suspend fun submitTerms(@Body terms: List<TermRequest>): Either<Unit, ApiError>
}
